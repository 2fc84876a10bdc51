/*
 * Installs a DebouncedClickListener, which replaces any earlier click listener on the view.
 */
package ui.common

import android.view.View

fun View.setDebouncedOnClick(
    action: (View) -> Unit
) {
    setOnClickListener(DebouncedClickListener(action))
}
