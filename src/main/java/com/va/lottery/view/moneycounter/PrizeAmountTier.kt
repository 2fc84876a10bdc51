package com.va.lottery.view.moneycounter

/** How the counter counts up to a prize: the amount added per step and the scroll's duration (ms). */
enum class PrizeAmountTier(val limit: Double, val step: Double, val duration: Long) {
    SMALL(10.0, 1.0, 1000),
    MEDIUM(100.0, 5.0, 1500),
    LARGE(1000.0, 50.0, 2000),
    HUGE(Double.MAX_VALUE, 500.0, 2500);

    companion object {
        fun fromAmount(amount: Double): PrizeAmountTier = entries.first { amount <= it.limit }
    }
}
