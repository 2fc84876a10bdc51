package app.feature.sortandfilter

import androidx.compose.runtime.Composable

/**
 * Builder class for managing a list of dynamic content items.
 * It provides methods to conditionally add composable content.
 */
class DynamicContentBuilder {
    /**
     * Stores all the [DynamicContent] items built by this instance.
     */
    val items = mutableListOf<DynamicContent>()

    /**
     * Unconditionally adds a new dynamic content item to the builder.
     *
     * @param fullWidth If true, the item will span the full width of the screen.
     * @param content The composable content to add.
     */
    fun addContent(fullWidth: Boolean = false, content: @Composable () -> Unit) {
        // ignoreEdgePadding is not passed, so items added here always keep edge padding.
        val item = DynamicContent(
            content = content,
            fullWidth = fullWidth
        )
        // Items stay in call order, and nothing removes duplicates, so the same content can be
        // added twice.
        items.add(item)
    }

    /**
     * Conditionally adds a new dynamic content item to the builder.
     * The item is only added if the provided [condition] is true.
     *
     * @param condition The boolean condition that must be true to add the item.
     * @param fullWidth If true, the item will span the full width of the screen.
     * @param content The composable content to add.
     */
    fun addContentIf(condition: Boolean, fullWidth: Boolean = false, content: @Composable () -> Unit) {
        // When the condition is false nothing is stored, and the content lambda is never kept or
        // run.
        if (condition) {
            val item = DynamicContent(
                content = content,
                fullWidth = fullWidth
            )
            items.add(item)
        }
    }
}
