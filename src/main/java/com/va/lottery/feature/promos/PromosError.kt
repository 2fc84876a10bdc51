package com.va.lottery.feature.promos

/**
 * Why promotions could not be loaded. The promotions list reads the kinds by position (0 network,
 * 2 generic), so the order is fixed; HTTP_ERROR (an unusable header) shows no error view.
 */
enum class PromosError {
    NETWORK,
    HTTP_ERROR,
    GENERIC_ERROR,
}
