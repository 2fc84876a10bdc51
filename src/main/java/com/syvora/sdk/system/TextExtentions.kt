/*
 * Turns a Text into displayable characters, formatting resource strings with their stored
 * arguments.
 */
package com.syvora.sdk.system

import android.content.res.Resources
import com.syvora.sdk.model.Text

internal fun Resources.translate(text: Text): CharSequence = when (text) {
    is Text.Resource -> getString(text.resId, *text.args.toTypedArray())
    is Text.Chars -> text.chars
}
