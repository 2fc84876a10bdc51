/*
 * Maps brand id strings to a brand name and a state name using one fixed table of seven entries.
 * Both lookups scan the same list, so an id resolves to the name and state from the same row.
 */
package com.syvora.sdk.presentation

object BrandNameMapper {

    data class BrandData(
        val brandId: String,
        val brandName: String,
        val stateName: String
    )

    /**
     * Every id in this table is unique, so firstOrNull finds at most one row; if a duplicate id
     * were added, the earlier row would hide the later one.
     */
    private val mappingData = listOf(
        BrandData(
            brandId = "124",
            brandName = "Alpha Games",
            stateName = "Virginia"
        ),
        BrandData(
            brandId = "113",
            brandName = "Bravo Games",
            stateName = "Michigan"
        ),
        BrandData(
            brandId = "172",
            brandName = "Charlie Games",
            stateName = "New Hampshire"
        ),
        BrandData(
            brandId = "192",
            brandName = "Delta Games",
            stateName = "North Carolina"
        ),
        BrandData(
            brandId = "739",
            brandName = "Echo Games",
            stateName = "Pennsylvania"
        ),
        BrandData(
            brandId = "128",
            brandName = "Foxtrot Games",
            stateName = "Alberta"
        ),
        BrandData(
            brandId = "777",
            brandName = "Golf Games",
            stateName = "West Virginia"
        )
    )

    /**
     * The receiver must match an id exactly and case-sensitively: "739" gives "Echo Games", while
     * an unknown or padded id such as " 739" gives null.
     */
    internal fun String.toBrandName(): String? {
        return mappingData.firstOrNull { it.brandId == this }?.brandName
    }

    /**
     * Uses the same lookup as toBrandName but returns the state column, so "739" gives
     * "Pennsylvania".
     */
    internal fun String.toStateName(): String? {
        return mappingData.firstOrNull { it.brandId == this }?.stateName
    }
}
