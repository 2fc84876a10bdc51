package zallavex

import com.va.lottery.data.domain.rewards.PunchDetail

/** One row of a punch card's coin summary: what earns the punch, and whether it is earned. */
data class PunchcardCoin(
    val title: String,
    val isCollected: Boolean,
)

/** A coin per punch of the card; a punch is collected once it reached its allowed count. */
fun List<PunchDetail>.toPunchcardCoins(): List<PunchcardCoin> =
    map { PunchcardCoin(title = it.label, isCollected = it.maxAllowed > 0 && it.punches >= it.maxAllowed) }
