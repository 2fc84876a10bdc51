/*
 * Pairs a title and message, each either raw characters or a resource reference.
 */
package com.syvora.sdk.model

data class TextMessage(val title: Text, val message: Text)
