/*
 * Holds one parcelable prize-table row: match label, winner count and prize amount, each nullable.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import resources.StringResources

@Parcelize
data class DrawPrizeRow(
  val match: String?,
  val winners: Int?,
  val prizeAmount: String?,
) : Parcelable {
  /**
   * Looks up match as a string resource id; a null id gives a null match, and winners stays null.
   */
  constructor(
    match: Int?,
    stringResources: StringResources,
    prizeAmount: String?,
  ) : this(
    match = match?.let { stringResources.getString(it) },
    winners = null,
    prizeAmount = prizeAmount,
  )

  constructor() : this(
    match = null,
    winners = null,
    prizeAmount = null,
  )
}
