/*
 * Combines the external and internal transformer interfaces with their type parameters swapped.
 */
package com.syvora.sdk.device

internal interface Transformer<D, E> :
    ExternalTransformer<D, E>,
    InternalTransformer<E, D>
