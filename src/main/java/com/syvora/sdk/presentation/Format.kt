/*
 * Joins both directions: parsing E into D and formatting D back into E.
 */
package com.syvora.sdk.presentation

interface Format<D, E> : Parser<E, D>, Formatter<D, E>
