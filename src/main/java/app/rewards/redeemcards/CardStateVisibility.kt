package app.rewards.redeemcards

/** Which redeem cards the rewards on offer call for. */
data class CardStateVisibility(
    val showRetailCouponCard: Boolean,
    val showOnlineCreditCard: Boolean,
    val showMonthlyDrawsCards: Boolean,
)
