/*
 * Parcelable holder for a progressive maximum prize and an optional winner count.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LightningJackpotData( 
    val progressiveMaxPrize: Int,
    val winnerCount: Int?
): Parcelable
