package com.va.lottery.data.domain.rewards

/** When a punch card starts counting: once the player accepts it, or otherwise. */
enum class PunchcardStartType {
    ON_ACCEPTANCE,
    OTHER,
}
