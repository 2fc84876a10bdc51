/*
 * Builds fixed sample data for the two reward tabs and wraps each set in a composable lambda that
 * renders it with the coupons or draws list composable. The data is built inside the lambdas, so
 * it is rebuilt whenever a lambda recomposes. The helper objects passed alongside it are wrapped
 * in remember and survive recomposition.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.compose.content.ExtractorLambda
import app.rewards.draws.DrawItem
import app.rewards.pager.NoOpRewardAction
import app.ui.compose.DefaultValueSupplier
import actions.LobbyOtherLambda
import coupons.CouponDetails
import coupons.CouponItem
import com.va.lottery.data.api.loyalty.model.RedemptionStatus
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponsRewardsListComposable
import com.va.lottery.feature.rewards.my_rewards.draws.drawRewardsList
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.MonthlyDrawGameDetailUiModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import rewards.RewardsLambda
import java.util.Date

/**
 * Each lambda is declared as a local value. The ColumnScope receivers mean the coupon and draw
 * lambdas can only run inside a Column-scoped content block.
 */
@Composable
fun RewardsViewPagerLambdas() {

    // A composable that emits nothing, typed so it fits any slot that expects a composable with no
    // arguments and no receiver.
    val emptyLambda: @Composable () -> Unit = {}

    // Builds a SUCCESS coupon tab with three current coupons, ids 1 to 3. Id 1 is PENDING with
    // CouponDetails(1), and ids 2 and 3 are COMPLETED and share CouponDetails(2). The past list is
    // empty, so any past section has nothing to show. Both Dp arguments are zero. remember { {} }
    // keeps one empty lambda instance across recompositions, so the same callback object is passed
    // on every run.
    val couponsLambda: @Composable ColumnScope.() -> Unit = {
        val couponTabData =
            MyRewardsTabData.CouponTabData(
                tabState = MyRewardsState.SUCCESS,
                currentList =
                    listOf(
                        CouponItem(
                            id = 1,
                            status = CouponRedemptionStatus.PENDING,
                            details = CouponDetails(1)
                        ),

                        CouponItem(
                            id = 2,
                            status = CouponRedemptionStatus.COMPLETED,
                            details = CouponDetails(2)
                        ),

                        CouponItem(
                            id = 3,
                            status = CouponRedemptionStatus.COMPLETED,
                            details = CouponDetails(2)
                        ),
                    ),
                pastList = emptyList(),
            )
        CouponsRewardsListComposable(
            couponTabData,
            0.dp, 0.dp,
            remember { RewardsLambda(4) },
            remember { {} },
            remember { ExtractorLambda(4) }
        )
    }

    // Builds three PENDING draw entries that differ only in id (1, 2, 3). Each is worth "500"
    // Points with one ticket, and each has a monthly draw detail costing "100 points". drawDate
    // and endEntryDate both come from Date(), the moment each RewardItem is created, so the two
    // are within milliseconds of each other and both move forward on every recomposition.
    // isEnabled is left null. With an empty past list, the tab is wrapped in DrawTabData and
    // handed to drawRewardsList with zero Dp offsets and three remembered helpers.
    val drawsLambda: @Composable ColumnScope.() -> Unit = {
        // Sample data
        val tabState = MyRewardsState.SUCCESS

        val currentList = listOf(
            DrawItem(
                drawStatus = RedemptionStatus.PENDING,
                drawDetails = RewardItem(
                    id = 1,
                    imageUrl = "",
                    points = "500",
                    metric = "Points",
                    type = RedeemPointsCardType.MONTHLY_DRAW,
                    heading = "Heading",
                    subheading = "Subheading",
                    body = "Body",
                    details = "Details",
                    subject = "Subject",
                    drawDate = Date(),
                    endEntryDate = Date(),
                    isEnabled = null,
                    monthlyDrawGameDetail = MonthlyDrawGameDetailUiModel(
                        title = "Title",
                        topPrize = "Top Prize",
                        ticketCost = "100 points"
                    ),
                ),
                ticketCount = 1,
            ),
            DrawItem(
                drawStatus = RedemptionStatus.PENDING,
                drawDetails = RewardItem(
                    id = 2,
                    imageUrl = "",
                    points = "500",
                    metric = "Points",
                    type = RedeemPointsCardType.MONTHLY_DRAW,
                    heading = "Heading",
                    subheading = "Subheading",
                    body = "Body",
                    details = "Details",
                    subject = "Subject",
                    drawDate = Date(),
                    endEntryDate = Date(),
                    isEnabled = null,
                    monthlyDrawGameDetail = MonthlyDrawGameDetailUiModel(
                        title = "Title",
                        topPrize = "Top Prize",
                        ticketCost = "100 points"
                    ),
                ),
                ticketCount = 1,
            ),
            DrawItem(
                drawStatus = RedemptionStatus.PENDING,
                drawDetails = RewardItem(
                    id = 3,
                    imageUrl = "",
                    points = "500",
                    metric = "Points",
                    type = RedeemPointsCardType.MONTHLY_DRAW,
                    heading = "Heading",
                    subheading = "Subheading",
                    body = "Body",
                    details = "Details",
                    subject = "Subject",
                    drawDate = Date(),
                    endEntryDate = Date(),
                    isEnabled = null,
                    monthlyDrawGameDetail = MonthlyDrawGameDetailUiModel(
                        title = "Title",
                        topPrize = "Top Prize",
                        ticketCost = "100 points"
                    ),
                ),
                ticketCount = 1,
            ),

            )
        val pastList = emptyList<DrawItem>()

        val drawTabData =
            MyRewardsTabData.DrawTabData(
                tabState = tabState,
                currentList = currentList,
                pastList = pastList
            )
        drawRewardsList(
            drawTabData,
            0.dp, 0.dp,
            remember { LobbyOtherLambda(3) },
            remember { DefaultValueSupplier(2) },
            remember { NoOpRewardAction() }
        )

    }
}
