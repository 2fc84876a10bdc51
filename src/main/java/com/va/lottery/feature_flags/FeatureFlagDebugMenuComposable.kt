/*
 * Builds a Compose debug screen that lists feature flags with their current values, opens a flag
 * through a callback when its row is tapped, and shows the installation ID with a copy button.
 * FeatureFlagDebugMenuComposable collects the view model's UI state and picks loading, error or
 * success content. Success content is stacked by FeatureFlagDebugMenuComposableContent from small
 * row composables. Those rows share two padding constants so their edges line up. The model's
 * updateFeatureFlagMenuStatus is called when the screen first enters composition and again on
 * back, before onBackClick.
 */
package com.va.lottery.feature_flags

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoadingIndicator
import com.va.lottery.feature.loyalty.SimpleBackButtonTopAppBar
import taltano.ErrorScreen
import app.theme.AppTypography
import app.theme.ColorPalette

/**
 * Screen entry point; the view model defaults to a Hilt-provided instance, so callers normally
 * pass only the two navigation callbacks. The Scaffold's inner padding is ignored, which is why
 * the success content reserves room for the top bar with its own spacer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun FeatureFlagDebugMenuComposable(
    onBackClick: () -> Unit,
    onFeatureFlagClick: (FeatureFlag) -> Unit,
    model: FeatureFlagDebugMenuViewModel = hiltViewModel(),
) {
    // Pinned behaviour keeps the app bar fixed; its nestedScrollConnection is attached to the
    // Scaffold so scrolling in the content reaches the bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The by-delegate makes every new emission of the state flow recompose this function with the
    // latest state.
    val uiState: FeatureFlagDebugMenuUiState by model.featureFlagDebugUiState.collectAsState()

    // Keyed on Unit, so the effect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.updateFeatureFlagMenuStatus()
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        contentColor = ColorPalette.paletteColor36,
        topBar = {
            SimpleBackButtonTopAppBar(scrollBehavior, {
                // The model call comes before onBackClick, so it is issued before navigation takes
                // the screen away.
                model.updateFeatureFlagMenuStatus()
                onBackClick()
            }, null)
        },
    ) {
        // Copying the delegated uiState into a local val lets the when branches smart-cast it,
        // because Kotlin cannot smart-cast a delegated property. In the Error branch, the first
        // lambda backs out and the second calls refresh.
        when (val state = uiState) {
            is FeatureFlagDebugMenuUiState.Loading -> LoadingIndicator()
            is FeatureFlagDebugMenuUiState.Error -> ErrorScreen(
                R.string.feature_flag_load_error_title, R.string.feature_flag_load_error_message,
                { onBackClick() },
                { model.refresh() })
            is FeatureFlagDebugMenuUiState.Success -> FeatureFlagDebugMenuComposableContent(
                state, onFeatureFlagClick
            )
        }
    }
}

/**
 * Everything sits in one scrolling column. The background comes before verticalScroll, so it fills
 * the viewport. The padding comes after it, so the padding scrolls along with the content.
 */
@Composable
fun FeatureFlagDebugMenuComposableContent(
    state: FeatureFlagDebugMenuUiState.Success, onFeatureFlagClick: (FeatureFlag) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.paletteColor36)
            .verticalScroll(state = rememberScrollState())
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar spacer
        Spacer(modifier = Modifier.height(90.dp))

        // Row with title for header
        FeatureFlagMenuHeader()

        // Row with latest updated and last time of fetch
        Spacer(modifier = Modifier.height(12.dp))
        // The string is shown as given, with no formatting here.
        FlagLastUpdatedRow(state.lastUpdateTime)
        FlagInformationalTextRow(R.string.overrides_will_reset_info_text_1)
        // When updates are pending, the warning block replaces the second info line. That block
        // adds its own 28dp top spacer.
        if (state.hasPendingUpdates) {
            PendingUpdateComposable()
        } else {
            FlagInformationalTextRow(R.string.overrides_will_reset_info_text_2)
        }
        Spacer(modifier = Modifier.height(28.dp))

        // List of Feature flags and their overrides
        FlagInformationalTextRow(R.string.individual_overrides_will_reset_text)
        // Rows appear in the map's iteration order.
        FeatureFlagsList(state.flagStatuses, onFeatureFlagClick)
        Spacer(modifier = Modifier.height(28.dp))

        // Firebase Installation ID
        FlagInformationalTextRow(R.string.installation_id_is_used_for_eligibility)
        // Passed straight through for display and copying.
        FirebaseInstallationIdComposable(state.installationId)
    }
}

/**
 * Full-width screen title, inset 18dp on each side.
 */
@Composable
fun FeatureFlagMenuHeader() {
    Text(
        text = stringResource(R.string.toggle_feature_flags_menu),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        style = AppTypography.typography.displayMedium.copy(
            color = ColorPalette.paletteColor01, textAlign = TextAlign.Start
        ),
    )
}

/**
 * One tappable flag row. For a boolean flag the value sits on the name's line, pushed to the end.
 * Any other flag type puts the value on a second line cut to one line with an ellipsis. A null
 * currentValue shows the R.string.none text in both layouts.
 */
@Composable
private fun FeatureFlagRow(
    flag: FeatureFlag, status: FeatureFlagStatus, onClick: () -> Unit
) {
    // This single test picks between the two layouts below.
    val booleanFlag: Boolean = flag.defaultType == FeatureFlagType.BOOLEAN_FLAG
    val bodyTypography: Typography = AppTypography.typography

    // The clip comes before clickable, so the touch ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The inner row carries the shared white-row padding, so the whole padded area, not just
        // the content, responds to taps.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(paddingValues = whiteRowPaddingValues)
        ) {
            // The same decorative icon pair is shown for every row, whatever the flag's type or
            // value.
            ToggleIconComposable()

            // weight(1f) gives the text column all width left between the toggle icon and the
            // trailing arrow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = flag.featureName, style = bodyTypography.bodyLarge.copy(
                            fontWeight = FontWeight.Medium, textAlign = TextAlign.Start
                        )
                    )
                    // This weighted spacer takes the free space, pushing a boolean value to the
                    // row's end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    if (booleanFlag) {
                        // stringResource is composable, so the fallback is resolved here during
                        // composition; for example, a null currentValue shows the none string.
                        val overiddenText: String = status.currentValue
                            ?: stringResource(R.string.none)
                        Text(
                            text = overiddenText,
                            style = bodyTypography.bodyLarge.copy(
                                color = ColorPalette.paletteColor04, textAlign = TextAlign.Start
                            )
                        )
                    }
                }
                // The name row above is shared by both layouts; only non-boolean flags add this
                // second line. Its 14dp start padding is close to the name's 12dp spacer, so the
                // value sits roughly under the name.
                if (!booleanFlag) {
                    Row(
                        modifier = Modifier.padding(start = 14.dp)
                    ) {
                        val overiddenText: String = status.currentValue
                            ?: stringResource(R.string.none)
                        Text(
                            text = overiddenText, style = bodyTypography.bodySmall.copy(
                                color = ColorPalette.paletteColor04, textAlign = TextAlign.Start
                            ), maxLines = 1, overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
            // Editing icon image
            Icon(
                painter = painterResource(id = R.drawable.baseline_arrow_forward_ios_18),
                contentDescription = stringResource(R.string.edit_rounded_icon),
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = ColorPalette.paletteColor04
            )
        }
    }
}

/**
 * Stacks two tinted images in a 36dp-high box, both anchored at the top-start corner. The second
 * image is padded 14dp down and drawn later, so it overlaps the lower part of the first.
 */
@Composable
fun ToggleIconComposable() {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .height(36.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(contentAlignment = Alignment.TopCenter) {
                Image(
                    painter = painterResource(id = R.drawable.baseline_toggle_on_24),
                    contentDescription = stringResource(R.string.toggle_feature_flags_menu),
                    modifier = Modifier,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(ColorPalette.paletteColor19),
                )
            }

            Box(modifier = Modifier.padding(top = 14.dp), contentAlignment = Alignment.TopCenter) {
                Image(
                    painter = painterResource(id = R.drawable.baseline_cancel_24),
                    contentDescription = stringResource(R.string.toggle_feature_flags_menu),
                    modifier = Modifier,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(ColorPalette.paletteColor19),
                )
            }
        }
    }
}

/**
 * Draws the flags as one white rounded card. Rows are split by dividers indented 56dp from the
 * start. An empty map still draws the card, just with no rows.
 */
@Composable
fun FeatureFlagsList(
    flagStatuses: Map<FeatureFlag, FeatureFlagStatus>, onFeatureFlagClick: (FeatureFlag) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // forEachIndexed supplies the index used to skip the divider after the last row.
        flagStatuses.entries.forEachIndexed { index, it ->
            FeatureFlagRow(flag = it.key,
                status = it.value,
                onClick = { onFeatureFlagClick(it.key) })
            // Only add divider if not the last item
            if (index < flagStatuses.size - 1) {
                // With 3 flags, size - 1 is 2, so dividers follow indices 0 and 1 but not 2. The
                // divider colour matches the screen background, so it reads as a gap in the card.
                Divider(
                    modifier = Modifier.padding(start = 56.dp), thickness = 1.dp, color = ColorPalette.paletteColor36
                )
            }
        }
    }
}

/**
 * Shared inset for the white card rows: flag rows, last-update row, pending warning and
 * installation ID row.
 */
val whiteRowPaddingValues: PaddingValues = PaddingValues(
    start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp
)

/**
 * Inset for the grey informational text lines. Its start of 20dp matches the cards, so text lines
 * up with card content; the end inset is smaller.
 */
val textRowPaddingValues: PaddingValues = PaddingValues(
    start = 20.dp, top = 10.dp, end = 8.dp, bottom = 10.dp
)

/**
 * Shows the installation ID in a white card with a trailing copy button that puts the raw ID on
 * the system clipboard.
 */
@Composable
fun FirebaseInstallationIdComposable(firebaseInstallationId: String) {
    // Get the current context for clipboard access
    val context: Context = LocalContext.current

    // Typography is read once and reused for both text styles below.
    val bodyTypography: Typography = AppTypography.typography
    Row(
        modifier = Modifier
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(whiteRowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.firebase_installation_id),
                    style = bodyTypography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Start
                    )
                )
            }
            Row {
                // The ID is shown unchanged in the smaller grey style.
                Text(
                    text = firebaseInstallationId,
                    overflow = TextOverflow.Ellipsis,
                    style = bodyTypography.bodySmall.copy(color = ColorPalette.paletteColor04),
                )
            }
        }

        // stringResource and LocalContext can only be read during composition. That is why the
        // label and the context are captured up front rather than inside the non-composable
        // onClick lambda.
        val clipLabel: String = stringResource(R.string.firebase_installation_id)
        // Add copy icon button
        IconButton(
            onClick = {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData: ClipData = ClipData.newPlainText(
                    clipLabel,
                    firebaseInstallationId
                )
                clipboard.setPrimaryClip(clipData)
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            colors = IconButtonDefaults.iconButtonColors(contentColor = ColorPalette.paletteColor19),
        ) {
            // No content description is set; the button's meaning relies on the neighbouring
            // label.
            Icon(
                painter = painterResource(id = R.drawable.baseline_content_copy_24),
                contentDescription = null
            )
        }
    }
}

/**
 * Preview that renders the success content with fixed sample data, without a view model.
 */
@Preview
@Composable
fun PreviewFeatureFlagDebugMenuComposable() {
    // Both sample flags are boolean, so the preview shows only the single-line row layout.
    val featureFlags: List<FeatureFlag> = listOf(
        FeatureFlag.create(
            "Example Feature", "1", FeatureFlagType.BOOLEAN_FLAG, false, true
        ), FeatureFlag.create(
            "Example Feature 2", "2", FeatureFlagType.BOOLEAN_FLAG, false, false
        )
    )
    // associateWith keeps list order, so "Example Feature" is the first row. Its status string is
    // "ON", passed as the first and third constructor arguments.
    val featureMap: Map<FeatureFlag, FeatureFlagStatus> = featureFlags.associateWith { feature ->
        val status: String = when (feature.featureName) {
            "Example Feature" -> "ON"
            "Example Feature 2" -> "OFF"
            else -> "Button Feature Flag Text"
        }
        FeatureFlagStatus(status, "No Override", status, "Override Value")
    }
    // hasPendingUpdates is true, so the preview shows the pending-update warning instead of the
    // second info line.
    val previewState = FeatureFlagDebugMenuUiState.Success(
        flagStatuses = featureMap,
        hasPendingUpdates = true,
        lastUpdateTime = "1 minute ago",
        installationId = "1234567890"
    )
    // Calls the content composable directly with a no-op click handler, bypassing the screen's
    // state handling and Hilt.
    FeatureFlagDebugMenuComposableContent(previewState, {})
}

/**
 * White card row with the last-update header at the start and the given text at the end.
 */
@Composable
fun FlagLastUpdatedRow(
    timeSinceLastUpdate: String
) {
    val bodyTypography: Typography = AppTypography.typography

    Row(
        modifier = Modifier
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(whiteRowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.last_update_time_hdr),
            modifier = Modifier.wrapContentHeight(),
            style = bodyTypography.bodyLarge.copy(
                fontWeight = FontWeight.Medium, textAlign = TextAlign.Start
            )
        )
        // The weighted spacer pushes the value text to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = timeSinceLastUpdate,
            modifier = Modifier.wrapContentHeight(),
            style = bodyTypography.bodyLarge.copy(color = ColorPalette.paletteColor04, textAlign = TextAlign.Start)
        )
    }
}

/**
 * Emits a spacer, a white warning card and a grey note as sibling nodes with no wrapping layout.
 * They stack vertically only because the caller places them inside a Column.
 */
@Composable
fun PendingUpdateComposable() {
    val bodyTypography: Typography = AppTypography.typography
    Spacer(modifier = Modifier.height(28.dp))
    Row(
        modifier = Modifier
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(whiteRowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The warning icon uses the same tint colour as the copy button and toggle images.
        Icon(
            painter = painterResource(id = R.drawable.baseline_warning_24),
            contentDescription = stringResource(R.string.warning_icon),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = ColorPalette.paletteColor19
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.remote_overrides_pending),
            style = bodyTypography.bodyLarge.copy(
                fontWeight = FontWeight.Medium, textAlign = TextAlign.Start
            )
        )
    }
    // The note below the warning card uses text-row padding, so it lines up with the other
    // informational lines.
    Row(
        modifier = Modifier.padding(textRowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.overrides_will_take_effect_on_next_app_restart),
                style = bodyTypography.bodySmall.copy(
                    color = ColorPalette.paletteColor04, textAlign = TextAlign.Start
                )
            )
        }
    }
}

/**
 * Shows one grey informational line from a string resource ID, inset with the text-row padding.
 * The ID must name a string resource, since it goes straight to stringResource.
 */
@Composable
fun FlagInformationalTextRow(textResId: Int) {
    val bodyTypography: Typography = AppTypography.typography
    Row(
        modifier = Modifier.padding(paddingValues = textRowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(textResId),
                style = bodyTypography.bodySmall.copy(
                    color = ColorPalette.paletteColor04, textAlign = TextAlign.Start
                )
            )
        }
    }
}
