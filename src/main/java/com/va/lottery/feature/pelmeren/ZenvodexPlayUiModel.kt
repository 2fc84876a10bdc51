package com.va.lottery.feature.pelmeren

import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so that plays can travel inside ZenvodexUiModel through fragment arguments.
 */
@Parcelize
data class ZenvodexPlayUiModel(
  val brand: DrawGameBrandUiModel,
  val playLabel: String,
  val betTime: DrawGameType.BetTime,
  val primaryNumbers: ArrayList<String>,
  val bonusNumber: String?
) : Parcelable
