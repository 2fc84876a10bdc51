/*
 * A parcelable record for one redeemable reward: display text, points and metric as strings, an
 * optional card type, draw dates, an entry count and a monthly-draw model. @Parcelize generates
 * the Parcel code, so it can travel in Bundles.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import android.os.Parcelable
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardItem(
    val id: Int,
    val imageUrl: String,
    val points: String,
    val metric: String,
    val type: RedeemPointsCardType?,
    val heading: String,
    val subheading: String,
    val body: String,
    val details: String,
    val subject: String,
    val extraJson: String? = null,
    val isEnabled: Boolean = false,
    val drawDate: Date?,
    val endEntryDate: Date?,
    val totalEntries: Int? = null,
    val monthlyDrawGameDetailUiModel: MonthlyDrawGameDetailUiModel?,
) : Parcelable
