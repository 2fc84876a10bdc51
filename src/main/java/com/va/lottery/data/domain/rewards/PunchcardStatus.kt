package com.va.lottery.data.domain.rewards

/** A punch card's state for the player, as the loyalty API names it. */
enum class PunchcardStatus {
    PUBLISHED,
    ACTIVE,
    COMPLETED,
}
