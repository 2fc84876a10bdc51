package game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.va.lottery.model.PrizeTableContainerApiModel
import com.va.lottery.model.PrizeTableContainerApiModelJsonAdapter

/** The JSON form a draw game's prize table travels in when the game is parcelled. */
object PrizeTableContainerJson {
    val adapter: JsonAdapter<PrizeTableContainerApiModel> = PrizeTableContainerApiModelJsonAdapter(Moshi.Builder().build())
}
