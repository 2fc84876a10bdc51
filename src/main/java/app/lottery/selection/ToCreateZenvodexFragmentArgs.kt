/*
 * Directions that put one DrawGameBrand into a fresh Bundle under gameBrand, matching
 * ToCreateZenvodexArgs in key, id and text.
 */
package app.lottery.selection

import android.os.Bundle
import android.os.Parcelable

import com.va.lottery.data.domain.game.DrawGameBrand

import java.io.Serializable

data class ToCreateZenvodexFragmentArgs(
    val gameBrand: DrawGameBrand
) : androidx.navigation.NavDirections {
    /**
     * Parcelable is tried before Serializable. The choice depends only on DrawGameBrand's declared
     * type, so every instance takes the same branch or throws.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DrawGameBrand::class.java)) {
            result.putParcelable("gameBrand", this.gameBrand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DrawGameBrand::class.java)) {
            result.putSerializable("gameBrand", this.gameBrand as Serializable)
        } else {
            throw UnsupportedOperationException(DrawGameBrand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This is the same fixed id that ToCreateZenvodexArgs returns.
     */
    override val actionId: Int get() {
        return 2131362864
    }

    /**
     * Same text as ToCreateZenvodexArgs, so logs do not tell the two apart.
     */
    override fun toString(): String {
        return "ToCreateZenvodexFragment(gameBrand=$gameBrand)"
    }
}
