package com.syvora.sdk.infrastructure

/**
 * Turns an external value (JSON, platform type, network model) into its domain value.
 */
interface DomainConverter<E, D> {
    fun toDomain(external: E): D
}

/**
 * Converts in both directions between the domain type D and the external type E.
 */
interface Converter<D, E> : DomainConverter<E, D> {
    fun toExternal(domain: D): E
}
