package com.syvora.sdk.device

internal interface InternalTransformer<E, D> {
    fun toInternal(external: E): D
}
