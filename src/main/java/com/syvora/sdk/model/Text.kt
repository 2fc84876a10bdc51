package com.syvora.sdk.model

/**
 * A sealed class representing text content that can either be a char sequence
 * or a resource identifier to be resolved later.
 */
sealed class Text {

    /**
     * Represents a dynamic string or char sequence message.
     *
     * @param chars The actual character content.
     */
    data class Chars(val chars: CharSequence) : Text()

    /**
     * Represents a resource-based string with formatting arguments.
     *
     * @param resId The resource identifier.
     * @param args Formatting arguments for the resource string.
     */
    data class Resource(val resId: Int, val args: List<String>) : Text()

    /**
     * These invoke operators let Text("hi") and Text(resId, "a") read like constructors. The
     * vararg args are stored as a List, not an array, so data-class equality and hashing compare
     * argument contents instead of array identity.
     */
    companion object {
        /**
         * Creates a [Chars] instance from a char sequence.
         *
         * @param chars The input [CharSequence].
         * @return A [Text.Chars] instance wrapping the provided content.
         */
        operator fun invoke(chars: CharSequence): Text = Chars(chars)

        /**
         * Creates a [Resource] instance from a resource ID and optional format arguments.
         *
         * @param resId The resource identifier.
         * @param args Optional arguments used to format the string.
         * @return A [Text.Resource] instance containing the given resource details.
         */
        operator fun invoke(resId: Int, vararg args: String): Text = Resource(resId, args.toList())
    }
}
