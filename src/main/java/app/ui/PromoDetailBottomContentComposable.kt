/*
 * Draws the lower half of a promo detail screen from a view model's promo detail and promo history
 * streams. The entry composable collects both streams, draws nothing until the detail exists, and
 * then hands the detail, the history's draw-chance count and the login flag to
 * PromotionDetailBottomContent. That composable stacks header, optional chances row, scan-to-enter
 * button, draw dates, overview, optional prize list and optional how-to-play button in one
 * centered column. The two click callbacks are passed straight through to the buttons, and every
 * section reads only the same PromoDetailUIModel.
 */
@file:JvmName("PromoDetailBottomContentComposable")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTypography
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCollapsingTextComposable
import com.va.lottery.feature.promos.PromoDetailViewModel
import com.va.lottery.feature.promos.PromoPrizeUiModel

/**
 * Bottom content of the promo detail screen.
 *
 * Collects the promo detail and promo history state from [PromoDetailViewModel] and renders
 * [PromotionDetailBottomContent] once the promo detail is available.
 */
@Composable
fun PromoDetailBottomContentComposable(
    onScanToEnterClick: () -> Unit,
    onHowToPlayClick: () -> Unit,
    showFootnote: Boolean,
    footnote: String,
    viewModel: PromoDetailViewModel = hiltViewModel<PromoDetailViewModel>()
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val uiModel by viewModel.promoDetailUi.collectAsStateWithLifecycle()
    val promoHistoryResult by viewModel.promoHistoryResult.collectAsStateWithLifecycle()

    // Until the detail arrives, the whole bottom content is left empty, even if history has
    // already loaded.
    if (uiModel == null) return

    // Copied into a local because a delegated property cannot be smart-cast, so the null-safe
    // chain below reads one stable value.
    val historyResult = promoHistoryResult

    // Null when the history has not loaded or carries no history, which later hides the chances
    // section.
    val chances = historyResult?.history?.drawChances
    // Read through a plain call during composition rather than collected from a flow like the two
    // values above.
    val isLoggedIn = viewModel.isLoggedIn()
    // The `!!` cannot throw here because the null case returned above.
    PromotionDetailBottomContent(
        uiModel = uiModel!!,
        chances = chances,
        isLoggedIn = isLoggedIn,
        onScanToEnterClick = onScanToEnterClick,
        onHowToPlayClick = onHowToPlayClick,
        showFootnote = showFootnote,
        footnote = footnote
    )
}

/**
 * Takes a non-null count, so the caller must have already filtered out a missing history.
 */
@Composable
fun PromotionChancesSection(chances: Int, showFootnote: Boolean, footnote: String) {
    // At most two items per row: the title (with the footnote when it is enabled) and the count.
    // If both do not fit the width, the count wraps under the title.
    FlowRow(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.Center,
        itemVerticalAlignment = Alignment.CenterVertically,
        maxItemsInEachRow = 2,
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth(),
        content = promotionChancesSectionContent(chances, footnote, showFootnote)
    )
}

/**
 * The order of calls below fixes the vertical order of the sections, and each fixed spacer sets
 * the gap that follows its section.
 */
@Composable
fun PromotionDetailBottomContent(
    uiModel: PromoDetailUIModel,
    chances: Int?,
    isLoggedIn: Boolean,
    showFootnote: Boolean,
    footnote: String,
    onScanToEnterClick: () -> Unit,
    onHowToPlayClick: () -> Unit,
) {
    // fillMaxSize plus the medium_margin side padding sets the width every section shares, and
    // centering affects only children narrower than that width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.medium_margin)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Always drawn first, since it falls back to name and date range when the header texts are
        // missing.
        PromotionHeaderSection(uiModel)
        Spacer(modifier = Modifier.height(24.dp))

        // Both conditions are needed; a count of 0 still shows because only null is excluded, and
        // a logged-out user never sees it.
        if (chances != null && isLoggedIn) {
            PromotionChancesSection(chances, showFootnote, footnote)
        }

        // The promo's secondaryColor becomes the button's icon tint and label color, on a white
        // container.
        PromotionPrimaryActionButton(onScanToEnterClick, Color(uiModel.secondaryColor))
        Spacer(modifier = Modifier.height(32.dp))

        // Followed by 32dp, as are the button and overview, so these three blocks are evenly
        // spaced.
        PromotionInfoSection(uiModel)
        Spacer(modifier = Modifier.height(32.dp))

        PromotionOverviewSection(uiModel)
        Spacer(modifier = Modifier.height(32.dp))

        // The prize months the view model fetched for this promotion, when it shows prizes.
        if (uiModel.shouldDisplayPrizes && uiModel.prizes.isNotEmpty()) {
            // Each prize month already ends with its own 24dp spacer, so with the 32dp below the
            // gap after the last month is 56dp.
            PromotionPrizesSection(uiModel.prizes)
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Null, empty or whitespace-only rule URLs all hide the button and its trailing 16dp
        // spacer.
        if (!uiModel.promoRulesUrl.isNullOrBlank()) {
            // Receives the how-to-play callback unchanged, so opening the rules URL is left to the
            // caller.
            PromotionSecondaryActionButton(onHowToPlayClick)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** Each prize month: month, prize and subheader, then its drawings with dates and winners. */
@Composable
fun PromotionPrizesSection(prizes: List<PromoPrizeUiModel>) {
    val textStyles = AppTypography.typography
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        // Months are drawn in list order with no sorting or grouping.
        prizes.forEach { prize ->
            Text(text = prize.displayMonth, style = textStyles.titleMedium)
            // The symbol is glued directly to the header, so a symbol "$" and header "500" show
            // "$500", and a null symbol shows just "500".
            Text(text = prize.prizeCurrencySymbol.orEmpty() + prize.header, style = textStyles.headlineMedium)
            Text(text = prize.subHeader, style = textStyles.bodyMedium)
            // Each drawing starts with a 12dp spacer, so even the first drawing is set apart from
            // the month's subheader.
            prize.drawingPrizes.forEach { drawing ->
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = drawing.title, style = textStyles.titleSmall)
                Text(text = drawing.entryDates, style = textStyles.bodySmall)
                Text(text = drawing.drawingDate, style = textStyles.bodySmall)
                // The winners pill is drawn only when numWinners is non-null, and its background
                // comes from the drawing's own winnersColor.
                drawing.numWinners?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(Color(drawing.winnersColor), RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        style = textStyles.labelLarge
                    )
                }
            }
            // Spacing after every month, including the last.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/** Headline and subheadline, falling back to the promo name and date range. */
@Composable
fun PromotionHeaderSection(uiModel: PromoDetailUIModel) {
    val textStyles = AppTypography.typography
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The larger headlineLarge line shows subheaderText, or the promo name when subheaderText
        // is null.
        Text(
            text = uiModel.subheaderText ?: uiModel.name,
            textAlign = TextAlign.Center,
            style = textStyles.headlineLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The smaller line shows headerText, or the promo date range when headerText is null.
        Text(
            text = uiModel.headerText ?: uiModel.promoDateRange,
            textAlign = TextAlign.Center,
            style = textStyles.headlineMedium
        )
    }
}

/** Draw End / Next Drawing labels with their values. */
@Composable
fun PromotionInfoSection(uiModel: PromoDetailUIModel) {
    // With at most two items per row, Next Drawing moves under Draw End when both pills do not fit
    // the width.
    FlowRow(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 2,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
    ){
        val textStyles = AppTypography.typography
        // Draw End
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.home_promo_card_draw_end),
                style = textStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = uiModel.drawEnd.orEmpty(),
                modifier = Modifier
                    .border(
                        width = 1.5.dp,
                        color = Color.White.copy(alpha = 0.25f),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = textStyles.bodyMedium
            )
        }
        // Next Drawing
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.home_promo_card_next_drawing),
                style = textStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Same pill styling as Draw End, so the two values line up in size when the texts are
            // similar.
            Text(
                text = uiModel.nextDrawing.orEmpty(),
                modifier = Modifier
                    .border(
                        width = 1.5.dp,
                        color = Color.White.copy(alpha = 0.25f),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = textStyles.bodyMedium
            )
        }
    }
}

/** "Overview" label + description text. */
@Composable
fun PromotionOverviewSection(uiModel: PromoDetailUIModel) {
    val textStyles = AppTypography.typography
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.overview_label),
            style = textStyles.titleLarge
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The description is passed with bodyLarge and white as positional arguments, so their
        // order must match that composable's parameters.
        LoyaltyCollapsingTextComposable(
            uiModel.description,
            textStyles.bodyLarge,
            Color.White
        )
    }
}


/** Primary CTA (scan-to-enter). */
@Composable
fun PromotionPrimaryActionButton(onClick: () -> Unit, color: Color) {
    // wrapContentWidth lets the button size to its label instead of stretching like the outlined
    // button below.
    Button(
        onClick = onClick,
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = color
        )
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description, since the text label beside it already names the button for
            // accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_promotion_backup_selected),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .minimumInteractiveComponentSize(),
                tint = color
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The label can take two lines, and its color is set through the style so it matches
            // the tint passed in.
            Text(
                text = stringResource(R.string.promotion_scan_to_enter_button),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTypography.typography.labelLarge.copy(color = color)
            )
        }
    }
}

/** Secondary "How to Play" button, only shown when [PromoDetailUIModel.promoRulesUrl] is present. */
@Composable
fun PromotionSecondaryActionButton(onClick: () -> Unit,){
    // Unlike the primary button, this one fills the width and uses fixed white for the border,
    // icon and text.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.White
        ),
        border = BorderStroke(1.dp, Color.White),
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_promotion_detail_how_to_play),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .minimumInteractiveComponentSize(),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Label for the how-to-play button, in labelLarge without a color override, so it
            // takes the button's white content color.
            Text(
                text = stringResource(R.string.promotion_detail_how_to_play_button),
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 2,
                style = AppTypography.typography.labelLarge
            )
        }
    }
}
