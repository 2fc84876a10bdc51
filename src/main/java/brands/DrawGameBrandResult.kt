package brands

import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.data.domain.game.DrawGameBrandError

/** The draw game brands a play slip can be made for, or why they could not be loaded. */
data class DrawGameBrandResult(
    val brands: List<DrawGameBrand> = emptyList(),
    val brandError: DrawGameBrandError? = null,
)
