package com.va.lottery.feature.retail_locator

/** Why the retail locations could not be loaded. */
enum class RetailLocatorError {
    GENERIC,
    NETWORK,
}
