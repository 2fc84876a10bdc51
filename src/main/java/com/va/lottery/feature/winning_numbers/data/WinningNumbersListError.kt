package com.va.lottery.feature.winning_numbers.data

/** Why a winning-numbers load failed: the device is offline (NETWORK) or anything else (GENERIC). */
enum class WinningNumbersListError {
    GENERIC,
    NETWORK,
}
