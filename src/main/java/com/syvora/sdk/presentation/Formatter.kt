/*
 * Converts a domain value of type D into an external value of type E.
 */
package com.syvora.sdk.presentation

interface Formatter<D, E> {
    fun format(domain: D): E
}
