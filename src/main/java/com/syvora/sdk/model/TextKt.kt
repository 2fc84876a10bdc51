@file:JvmName("TextKt")

package com.syvora.sdk.model

/**
 * Converts a [Text] instance to a [CharSequence].
 *
 * - For [Text.Chars], returns the stored characters as a string.
 * - For [Text.Resource], returns `null` because resources must be resolved manually.
 */
fun Text.asCharSequence(): CharSequence? = when (this) {
    is Text.Chars -> chars.toString() // Direct dynamic content
    is Text.Resource -> null // Not renderable directly; resource must be resolved
}

/**
 * Converts a [CharSequence] into a [Text.Chars] instance.
 */
fun CharSequence.asText(): Text = Text(this)
