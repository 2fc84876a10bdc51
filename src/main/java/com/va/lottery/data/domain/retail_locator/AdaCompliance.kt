package com.va.lottery.data.domain.retail_locator

/** How far a retailer meets accessibility (ADA) rules, as the retail locator service reports it. */
enum class AdaCompliance {
    COMPLIANT,
    PARTIAL,
    NON_COMPLIANT,
}
