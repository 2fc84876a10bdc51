/*
 * Compose UI for the rewards points history screen. PointsHistoryComposable collects the view
 * model's flows and picks between an error screen and a Scaffold. The Scaffold hands the list to
 * PointsHistoryListContent. The smaller composables draw the pieces of that screen: the balance
 * card, the expiring-points notice, month and day headers over grouped activities, one activity
 * row, and the decorative coin images. Dates shown in the headers are rebuilt from numeric year,
 * month and day fields.
 */
package com.va.lottery.feature.rewards.points_history

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTypography
import app.theme.ColorPalette
import app.helpers.CurrencyFormatter
import app.rewards.points.PointActivity
import app.rewards.points.PointsHistoryUiState
import com.va.lottery.feature.loyalty.LoyaltyBackButtonTopAppBar
import app.rewards.points.PointsDay
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsMonth
import taltano.ErrorScreen
import datetime.DateUtils
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.LoyaltyOutlinedTextButton
import java.math.BigDecimal
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import java.util.Date
import java.time.ZoneId
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * One activity row: the type's icon, then a title and optional location on the left and the point
 * text pushed to the right. All colours and the icon come from the ActivityTypeUIModel, so a new
 * type only needs its own resources and colours there.
 */
@Composable
fun DisplayActivityList(activity: PointActivity, activityType: ActivityTypeUIModel

){
        Column(
            modifier = Modifier
                .background(
                    Color.White
                )
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the title text beside it already
                // names the activity.
                Image(
                    painter = painterResource(id = activityType.iconRes),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) lets this column take all the width left after the 24dp icon and 8dp
                // gap, so long titles wrap instead of pushing the points off screen.
                Column(
                    modifier = Modifier.weight(1f)
                ) {

                    // The title is an annotated string so the optional bonus suffix can take
                    // amountColor while the main title keeps titleColor.
                    val titleText = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = activityType.titleColor)) {
                            append(stringResource(activityType.titleRes))
                        }
                        // Earned activities that carry a bonus get a bonus suffix

                        if (activity.bonusAmount != null && activityType == ActivityTypeUIModel.EARNED){
                            withStyle(style = SpanStyle(color = activityType.amountColor)) {
                                append(" ${stringResource(R.string.in_bonus)}")
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column {
                            Text(
                                text = titleText,
                                style = AppTypography.displaySmall.titleSmall.copy(color = activityType.titleColor))

                            // Expired rows skip the location line. A null locationOrTitle still
                            // renders an empty Text for other types, so row height stays the same.
                            if (activityType != ActivityTypeUIModel.EXPIRED){
                                Text(
                                    text = activity.locationOrTitle ?: "",
                                    style = AppTypography.displayMedium.bodySmall.copy(
                                        textAlign = TextAlign.Start
                                    ))
                            }

                        }

                        Spacer(modifier = Modifier.width(8.dp))

                        // A null activityPointText shows as an empty string rather than failing.
                        Text(
                            text = activity.activityPointText ?: "",
                            style = AppTypography.displayMedium.labelMedium.copy(color = activityType.amountColor))
                    }

                }
                Spacer(modifier = Modifier.height(16.dp))

            }
        }
}

/**
 * Date line above a day's activities. It combines the group's year, the month's number and the day
 * number into one date.
 */
@Composable
fun DisplayDayHeader(month: PointsMonth,group: PointsHistoryGroup, day: PointsDay) {

    Column(modifier = Modifier.background(Color.White).padding(horizontal = 24.dp)) {
        Spacer(modifier = Modifier.height(8.dp))

        // LocalDate.of throws DateTimeException for an impossible combination, such as month 4
        // with day 31, so the view model must only supply real calendar days. The date is turned
        // into a java.util.Date at local midnight in the device zone, which is what
        // DateUtils.slashDate formats.
        Text(
            DateUtils.slashDate.format(Date.from(LocalDate.of(group.year,month.month,day.dayNumber).atStartOfDay(ZoneId.systemDefault()).toInstant())),
            style = AppTypography.displayMedium.bodySmall
        )

        Spacer(modifier = Modifier.height(4.dp))

        Divider(color = ColorPalette.paletteColor34)

    }

}

/**
 * Decorative strip, fixed at 260dp high, with the two images pushed to opposite edges and aligned
 * to the top.
 */
@Composable
fun DisplayLoyaltyCoins(){

    Row(
        modifier = Modifier.fillMaxWidth().requiredHeight(260.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(R.drawable.ic_world_balls), contentDescription =null)
        Image(painter = painterResource(R.drawable.ic_world_coins), contentDescription = null)
    }
}

/**
 * Header for one month in the history, showing the full month name and year.
 */
@Composable
fun DisplayMonthHeader(month: PointsMonth, group: PointsHistoryGroup) {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 10.dp),
        ) {
            // Month.of accepts only 1 to 12 and throws otherwise. The name is always English
            // whatever the device locale, so 3 becomes "March".
            Text(
                "${Month.of(month.month).getDisplayName(TextStyle.FULL,Locale.ENGLISH)}, ${group.year}",
                 style = AppTypography.displayMedium.labelMedium.copy(color = ColorPalette.paletteColor04))

        }
    }

}

/**
 * Balance card: a title, the point total in large type, a hint, and a button that calls
 * navigateToRedeemPoints.
 */
@Composable
fun DisplayPointsCard(
    points: BigDecimal,
    navigateToRedeemPoints : () -> Unit
){
    LoyaltyCardComposable(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Column(modifier = Modifier
            .fillMaxHeight()
            .padding(14.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally) {

            val style = AppTypography.displayMedium

            Text(
                text = stringResource(R.string.your_rewards_points),
                style = style.headlineMedium,
            )

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            ){

             // The number and its label are one annotated string, so they sit on one baseline with
             // different sizes: the number at 48sp and the label in bodyMedium.
             Text(text =buildAnnotatedString {
                 val pointsString = stringResource(R.string.entries_points)
                 // The whole-number formatting comes from CurrencyFormatter.formatWhole with its
                 // second argument set to false.
                 val formatted = CurrencyFormatter.formatWhole(points, false)

                 withStyle(style = style.headlineLarge.copy(fontSize = 48.sp).toSpanStyle()) {
                     append("$formatted")
                 }
                 withStyle(style = style.bodyMedium.toSpanStyle()) {
                     append(" $pointsString")
                 }
            },textAlign = TextAlign.Justify,
                    style = style.headlineLarge
                )

            }

            Text(
                text = stringResource(id = R.string.earn_points_by_placing_bets),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                style = style.bodySmall.copy(
                    color = ColorPalette.paletteColor04,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The button is fixed at 180dp wide with a minimum height of 48dp. Its 2dp rounded
            // border is drawn by the modifier.
            LoyaltyOutlinedTextButton(modifier = Modifier
                .heightIn(min = 48.dp)
                .requiredWidth(180.dp)
                .border(2.dp, ColorPalette.paletteColor19, RoundedCornerShape(32.dp)),
                onClick = navigateToRedeemPoints) {
                Text(text = stringResource(R.string.redeem_points))
            }

        }
    }
}

/**
 * Warning box about points due to expire. It emits a top Spacer and the Row as siblings, so the
 * 18dp gap lands in whatever layout calls it.
 */
@Composable
fun PointsExpiringComposable(decimal: BigDecimal) {
    Spacer(modifier = Modifier.height(18.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                2.dp,
                ColorPalette.paletteColor48,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.you_lose))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The amount uses BigDecimal.toString, so its scale shows as it is: 12.50
                    // stays "12.50", and some values can come out in exponent form.
                    append(decimal.toString())
                }
                // The three parts are joined with no added spaces, so any spacing must be inside
                // the two string resources.
                append(stringResource(R.string.points_if_you_dont_use_by))
            },
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.displayMedium.bodyMedium
        )
    }
}

/**
 * Screen entry point. It turns the view model's StateFlows into Compose state and chooses what to
 * draw from pointsComposableState. An expired loyalty session sends the user back to rewards home.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PointsHistoryComposable(
    navigateToRedeemPoints : () -> Unit,
    onBackClick: () -> Unit,
    navigateToRewardsHome: () -> Unit,
    model: PointsHistoryViewModel = hiltViewModel()
){

    val loyaltySessionExpired by model.loyaltySessionExpired.collectAsState()

    // The effect is keyed on the flag, so it reruns each time the value changes, and navigation
    // fires when the value becomes true.
    LaunchedEffect(loyaltySessionExpired) {
        if (loyaltySessionExpired) {
            navigateToRewardsHome()
        }
    }

    // The list state is kept here rather than inside the list so the top bar can read
    // canScrollBackward and change its look once the list moves away from the top.
    val listState = rememberLazyListState()

    // The pinned scroll behavior links the app bar to the list through the nestedScroll modifier
    // on the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(
        rememberTopAppBarState()
    )

    val rewardPoints by model.rewardPoints.collectAsState()

    val nestedActivityData by model.nestedActivityData.collectAsState()

    val pointsComposableState by model.pointsComposableState.collectAsState()

    val additionalDataAvailable by model.additionalDataAvailable.collectAsState()

    val additionalDataState by model.additionalDataState.collectAsState()

    val pointsExpiringNextMonth by model.pointsExpiringNextMonth.collectAsState()

    when (pointsComposableState) {

        // The error screen gets two fixed integers plus two callbacks: back calls onBackClick and
        // retry calls model.retry.
        PointsHistoryState.ERROR -> {
            ErrorScreen(
                2132017885,
                2132017884,
                { onBackClick() },
                { model.retry() }
            )
        }

        // Loading and success share one layout, so the list itself receives the state and decides
        // what to show while data loads.
        PointsHistoryState.LOADING, PointsHistoryState.SUCCESS ->{
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    LoyaltyBackButtonTopAppBar(scrollBehavior = scrollBehavior, onBack = onBackClick, isScrolled = listState.canScrollBackward)
                }
            ) {
                // PointsHistoryListContent returns a function that is then called with the
                // Scaffold's padding values, so the content is laid out below the top bar.
                PointsHistoryListContent(
                    listState = listState,
                    totalPoints = rewardPoints,
                    pendingPoints = pointsExpiringNextMonth,
                    onRetry = navigateToRedeemPoints,
                    activities = nestedActivityData,
                    state = pointsComposableState,
                    viewModel = model,
                    isLoading = additionalDataAvailable,
                    uiState = additionalDataState
                )(it)
            }
        }
    }

}


/**
 * Lays out a full-size white LazyColumn whose scroll state and items both come from the given
 * PointsHistoryUiState.
 */
@Composable
fun pointsHistoryContent(uiState: PointsHistoryUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            state = uiState.listState,
            content = remember(uiState) {
                lambda@ { payload: androidx.compose.foundation.lazy.LazyListScope ->
                    uiState.handle(payload)
                }
            }
        )


    }
}
