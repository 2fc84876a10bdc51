/*
 * Parcelable monthly draw UI model; all fields are nullable, and only title has a non-null
 * default.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthlyDrawGameDetailUiModel(
    val title: String? = "Monthly Draw",
    val topPrize: String? = null,
    val entryRewardPoints: String? = null
) : Parcelable
