/*
 * Parcelable prize tier with share count, share amount, name, id and prize type, each defaulted.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeTier(
    val shareCount: Int = 0,
    val shareAmount: Long = 0,
    val name: String = "",
    val id: String = "",
    val prizeType: String = ""
): Parcelable
