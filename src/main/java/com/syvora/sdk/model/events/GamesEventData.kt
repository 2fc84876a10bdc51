/*
 * Immutable data classes describing a games event payload: a category tree of main categories,
 * each holding sub categories, beside two nullable lists of dbg and instant game records. They
 * have no logic beyond the equality, copy and toString that data classes generate, so nothing here
 * checks indexes against list sizes.
 */
package com.syvora.sdk.model.events

data class GamesEventData(
    val categories: Categories,
    val games: Games,
) {
    /**
     * defaultMainCategoryIndex is a plain Int with no range check, so a reader must bound it by
     * mainCategories.size before indexing; an empty list makes every index invalid.
     */
    data class Categories(
        val defaultMainCategoryIndex: Int,
        val mainCategories: List<MainCategory>,
    ) {
        data class MainCategory(
            val defaultSubCategoryIndex: Int,
            val name: String,
            val subCategories: List<SubCategory>,
        ) {
            /**
             * Each game kind has its own order list, and nothing here ties those Ints to the Games
             * lists.
             */
            data class SubCategory(
                val dbgGamesOrder: List<Int>,
                val instantGamesOrder: List<Int>,
                val name: String,
            )
        }
    }

    /**
     * Either list may be null, which differs from empty, so callers must handle both cases.
     */
    data class Games(
        val dbg: List<Dbg>?,
        val instant: List<Instant>?,
    ) {
        /**
         * extendedJackpotInfo is typed Any, so equality of Dbg values depends on the runtime
         * object it holds.
         */
        data class Dbg(
            val estimatedJackpot: Int,
            val extendedJackpotInfo: Any,
            val giid: Int,
            val icon: String,
            val id: Int,
            val isNoSalesPeriodActive: Boolean,
            val minimumNumberOfDraws: Int,
            val name: String,
            val nextDrawDateRaw: String,
            val significantJackpotAmount: Int,
            val subscription: Subscription,
            val ticketCost: List<TicketCost>,
        ) {
            data class Subscription(
                val enabled: Boolean,
                val icon: String,
            )

            data class TicketCost(
                val Cost: Double,
                val LineTypeCode: Int,
            )
        }

        data class Instant(
            val PJPs: List<String>,
            val appealingForChildren: String,
            val aspectRatio: String,
            val backgroundImageUrl: String,
            val betDenominations: List<Double>,
            val externalGameProvider: String,
            val externalGameSubProvider: String,
            val externalProviderID: String,
            val gameConfig: List<String>,
            val id: Int,
            val images: Images,
            val maxPrize: Int,
            val name: String,
            val playModes: List<String>,
        ) {
            data class Images(
                val default: String,
            )
        }
    }
}
