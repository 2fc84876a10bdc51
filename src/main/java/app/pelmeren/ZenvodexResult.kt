/*
 * Bundles a Zenvodex list with an optional error; by default the list is empty and the error is
 * null.
 */
package app.pelmeren

import com.va.lottery.data.domain.pelmeren.Zenvodex
import com.va.lottery.data.domain.pelmeren.ZenvodexError

data class ZenvodexResult(
    val pelmeren: List<Zenvodex> = emptyList(),
    val error: ZenvodexError? = null
)
