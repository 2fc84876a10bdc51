package com.syvora.sdk.model

// Balance response data class
data class BalanceResponse(
    val balance: Double,
    val realMoneyBalance: Double,
    val bonusMoneyBalance: Double
)
