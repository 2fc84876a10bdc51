/*
 * Turns each winning-numbers response into a map from lower-cased brand name to that brand's draw
 * details, and emits exactly one map (or null) per response.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/** Groups draw details by lower-cased brand name; emits null when the response has no draw details. */
class BrandGroupFlowCollector(
    val downstream: FlowCollector<Map<String?, List<WinningNumbersDrawDetailsApiModel>>?>
) : FlowCollector<WinningNumbersValResponseApiModel> {

    override suspend fun emit(value: WinningNumbersValResponseApiModel) {
        val drawDetails = value.drawDetails
        // Stays null when the response has no draw details, so downstream can tell that case apart
        // from an empty list, which yields an empty map.
        var groups: LinkedHashMap<String?, MutableList<WinningNumbersDrawDetailsApiModel>>? = null
        if (drawDetails != null) {
            // A LinkedHashMap keeps the groups in the order each brand first appears.
            groups = LinkedHashMap()
            for (details in drawDetails) {
                // Locale.ROOT lower-casing merges brands that differ only in case, so "Mega" and
                // "MEGA" share one key; a null brand name becomes the null key.
                val brandName = details.brandName?.lowercase(Locale.ROOT)
                groups.getOrPut(brandName) { ArrayList() }.add(details)
            }
        }
        downstream.emit(groups)
    }
}
