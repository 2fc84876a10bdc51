package com.syvora.sdk.device

internal interface ExternalTransformer<D, E> {
    fun toExternal(domain: D): E
}
