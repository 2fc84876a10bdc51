package com.va.lottery.data.domain.pelmeren

/** Why the saved play slips could not be loaded. */
enum class ZenvodexError {
    GENERIC,
    CONNECTION,
}
