/*
 * Parcelable display model for one saved item, passed to ZenvodexItemFragment through its
 * arguments. plays holds the individual lines, and Factory builds a non-null brand model from the
 * domain Zenvodex.
 */
package com.va.lottery.feature.pelmeren

import android.os.Parcelable
import com.va.lottery.data.domain.pelmeren.Zenvodex
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenvodexUiModel(
  val id: Long,
  val brand: DrawGameBrandUiModel,
  val qrCodeString: String,
  val cost: String,
  val betOptionSnipeText: String?,
  val drawsSnipeText: String,
  val spotsSnipeText: String?,
  val playsSnipeText: String?,
  val multiplierText: String?,
  val multiplierIconResId: Int?,
  val plays: ArrayList<ZenvodexPlayUiModel>
) : Parcelable {
  object Factory {
    /**
     * A zenvodex without a drawGameBrand still gets a brand model, with the defaults, so brand is
     * never null.
     */
    fun toBrandUiModel(zenvodex: Zenvodex) =
        zenvodex.drawGameBrand
            ?.let { DrawGameBrandUiModel(it) }
            ?: DrawGameBrandUiModel()
  }

  companion object {
    /**
     * Holds seven labels, A to G, so an index above 6 throws IndexOutOfBoundsException.
     */
    val COLUMN_LABELS = listOf("A", "B", "C", "D", "E", "F", "G")
  }
}
