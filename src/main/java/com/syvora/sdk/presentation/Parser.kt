/*
 * Converts an external value of type E into a domain value of type D.
 */
package com.syvora.sdk.presentation

interface Parser<E, D> {
    fun parse(external: E): D
}
