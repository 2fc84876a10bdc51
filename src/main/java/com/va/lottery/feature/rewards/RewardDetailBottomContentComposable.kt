/*
 * Builds the lower content of a reward detail screen in Compose: a header, an optional chances
 * pill, an auth-dependent warning, a primary action button, points and drawing info, and an
 * overview. RewardDetailBottomContentComposable collects the view model's reward detail state and
 * asks the model to refresh it for the current item. It then passes the current AuthState to
 * RewardDetailBottomContent. That function decides from the AuthState and the item's nullable
 * fields which sections to show. RewardPrimaryActionButton maps the same AuthState to a label, an
 * enabled flag and a spinner, and every section reads its text styles from
 * AppTypography.typography.
 */
package com.va.lottery.feature.rewards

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
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.va.lottery.R
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.feature.loyalty.LoyaltyCollapsingTextComposable
import app.helpers.CurrencyFormatter
import app.theme.AppTypography
import java.math.BigDecimal

@Composable
public fun RewardChancesSection(chances: Int) {
    // Despite its name, this value is the typography set, and it is used only for text styles.
    val colors = AppTypography.typography
    // With at most two items per row, the label and the pill sit side by side when they fit, and
    // the pill wraps under the label on narrow widths.
    FlowRow(
       modifier = Modifier.fillMaxWidth(),
       verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
       horizontalArrangement = Arrangement.Center,
       maxItemsInEachRow = 2
    ) {
      Text(
         text = stringResource(R.string.dashboard_your_chances),
         modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp),
         style = colors.titleMedium,
         textAlign = TextAlign.Center
      )
      // The count is turned into a BigDecimal for the formatter, but the semantics block sets the
      // raw integer as the description, so accessibility services announce, for example, "5"
      // rather than the formatter's output.
      Text(
         text = CurrencyFormatter.formatPrecise(BigDecimal(chances)),
         modifier = Modifier.border(
            width = 1.5.dp,
            color = Color.White.copy(alpha = 0.25F),
            shape = RoundedCornerShape(32.dp)
         ).padding(16.dp, 8.dp)
            .semantics { contentDescription = chances.toString() },
         style = colors.displayLarge
      )
    }
}

/**
 * Holds no state of its own; every choice below depends only on the AuthState and the item passed
 * in.
 */
@Composable
public fun RewardDetailBottomContent(
    rewardItem: DashboardRewardItem,
    chances: Int?,
    uiState: AuthState,
    onActionClick: () -> Unit
) {
    val state = uiState
    Column(
       modifier = Modifier.fillMaxSize()
          .padding(dimensionResource(R.dimen.rewards_padding_start_end), 0.dp),
       horizontalAlignment = Alignment.CenterHorizontally
    ) {
      RewardHeaderSection(rewardItem)
      Spacer(modifier = Modifier.height(24.dp))
      // The chances pill appears only when chances is non-null and the state is Loading or one of
      // the authenticated states; for example, Unauthenticated with chances 3 hides it.
      if (state !is AuthState.Error && state !is AuthState.Unauthenticated) {
         if (chances != null) {
            RewardChancesSection(chances)
            Spacer(
               modifier = Modifier.height(24.dp)
            )
         }
      }
      // At most one warning is shown: Unauthenticated gets a title and a message,
      // AuthenticatedWithoutPoints gets only a message, and the other states skip both the warning
      // and its 32dp spacer.
      if (state is AuthState.Unauthenticated) {
         WarningSection(
            stringResource(R.string.rewards_detail_auth_unauthenticated_title),
            stringResource(R.string.rewards_detail_auth_unauthenticated_message)
         )
         Spacer(modifier = Modifier.height(32.dp))
      } else if (state is AuthState.AuthenticatedWithoutPoints) {
          // requiredPoints is converted to text and substituted as the format argument of the
          // no-points message.
          val message = stringResource(R.string.rewards_detail_auth_no_points_message, state.requiredPoints.toString())
         WarningSection(null, message)
         Spacer(modifier = Modifier.height(32.dp))
      }
      RewardPrimaryActionButton(
         onActionClick,
         state,
         rewardItem.textColorInt,
         rewardItem.backgroundColorInt
      )
      Spacer(modifier = Modifier.height(32.dp))
      // RewardInfoSection drops each null field on its own, so either value may be missing.
      RewardInfoSection(rewardItem.pointsToRedeem, rewardItem.nextDrawing)
      Spacer(modifier = Modifier.height(24.dp))
      // A null descriptionTitle falls back to the generic overview string; a null description
      // becomes empty, which RewardOverviewSection shows as its empty placeholder.
      val overviewTitle = rewardItem.descriptionTitle ?: stringResource(R.string.base_overview)
      RewardOverviewSection(overviewTitle, rewardItem.description ?: "")
      Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
public fun RewardDetailBottomContentComposable(
    rewardItem: DashboardRewardItem,
    chances: Int?,
    onActionClick: () -> Unit,
    model: RewardsViewModel
) {
    // Collection follows the lifecycle, pausing while the owner is below STARTED, so no state
    // updates arrive while the screen is stopped.
    val state = model.rewardDetailUiState.collectAsStateWithLifecycle()
    // Keyed on rewardItem, the effect runs on first composition and again only when an unequal
    // item is passed; recompositions with an equal item do not trigger another update.
    LaunchedEffect(rewardItem) {
        model.updateRewardDetailState(rewardItem)
    }
    // Reading state.value here makes this function recompose on each new state emitted by the
    // model.
    RewardDetailBottomContent(
       rewardItem, chances, state.value, onActionClick
    )
}

@Composable
public fun RewardHeaderSection(rewardItem: DashboardRewardItem) {
    val colors = AppTypography.typography
    // textColorInt is read as a packed ARGB integer; the subheader and the header share this
    // color.
    val textColor = Color(rewardItem.textColorInt)
    Column(
       horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The subheader Text is always laid out, even when its value is null and it shows an empty
      // string; the header and its 8dp spacer appear only when headerText is non-null.
      Text(
         text = rewardItem.subheaderText ?: "",
         color = textColor,
         style = colors.headlineLarge,
         textAlign = TextAlign.Center
      )
      val headerText = rewardItem.headerText
      if (headerText != null) {
         Spacer(
            modifier = Modifier.height(8.dp)
         )
         Text(
            text = headerText,
            color = textColor,
            style = colors.headlineMedium,
            textAlign = TextAlign.Center
         )
      }
    }
}

@Composable
public fun RewardInfoSection(pointsToRedeem: String?, nextDrawing: String?) {
    val colors = AppTypography.typography
    // mergeDescendants makes both columns one accessibility node, so each label and its value are
    // read together.
    FlowRow(
       modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
       horizontalArrangement = Arrangement.SpaceEvenly,
       verticalArrangement = Arrangement.Center,
       maxItemsInEachRow = 2
    ) {
      // If both values are null, the row is empty; with only one value, SpaceEvenly centers that
      // column.
      if (pointsToRedeem != null) {
         Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(8.dp, 4.dp)
         ) {
            Text(
               text = stringResource(R.string.all_points_to_redeem),
               style = colors.bodyMedium
            )
            Spacer(
               modifier = Modifier.height(8.dp)
            )
            // The raw points string is substituted into the points_to_redeem format resource, not
            // shown on its own.
            Text(
               text = stringResource(R.string.points_to_redeem, pointsToRedeem),
               modifier = Modifier.border(
                  width = 1.5.dp,
                  color = Color.White.copy(alpha = 0.25F),
                  shape = RoundedCornerShape(32.dp)
               ).padding(16.dp, 8.dp),
               style = colors.bodyMedium
            )
         }
      }
      if (nextDrawing != null) {
         Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(8.dp, 4.dp)
         ) {
            Text(
               text = stringResource(R.string.next_drawing),
               style = colors.bodyMedium
            )
            Spacer(
               modifier = Modifier.height(8.dp)
            )
            Text(
               text = nextDrawing,
               modifier = Modifier.border(
                  width = 1.5.dp,
                  color = Color.White.copy(alpha = 0.25F),
                  shape = RoundedCornerShape(32.dp)
               ).padding(16.dp, 8.dp),
               style = colors.bodyMedium
            )
         }
      }
    }
}

@Composable
public fun RewardOverviewSection(title: String, overview: String) {
    val colors = AppTypography.typography
    Column(
       modifier = Modifier.fillMaxWidth(),
       horizontalAlignment = Alignment.Start
    ) {
      Text(
         text = title,
         style = colors.titleLarge
      )
      Spacer(
         modifier = Modifier.height(8.dp)
      )
      // Only an empty string shows the placeholder; a whitespace-only overview still goes to the
      // collapsing text.
      if (overview.length > 0) {
         LoyaltyCollapsingTextComposable(
            overview, colors.bodyLarge, Color.White
         )
      } else {
         Text(
            text = stringResource(R.string.rewards_detail_overview_empty),
            color = Color.White.copy(alpha = 0.6F),
            style = colors.bodyLarge
         )
      }
    }
}

@Composable
public fun RewardPrimaryActionButton(
    onActionClick: () -> Unit,
    authState: AuthState,
    textColorInt: Int,
    backgroundColorInt: Int
) {
    val colors = AppTypography.typography
    // The item's colors are swapped inside the button: its text color fills the container and its
    // background color is used for the label and spinner.
    val containerColor: Color = Color(textColorInt)
    val contentColor: Color = Color(backgroundColorInt)
    // Only Loading yields no label. Because there is no else branch, adding an AuthState subtype
    // requires a branch here before this compiles.
    val buttonText: String? = when (authState) {
         is AuthState.Error -> stringResource(R.string.auth_systemError)
         is AuthState.AuthenticatedWithPoints -> stringResource(R.string.redeem_button)
         is AuthState.AuthenticatedWithoutPoints -> stringResource(R.string.redeem_button)
         is AuthState.Unauthenticated -> stringResource(R.string.auth_login_cta)
         is AuthState.Loading -> null
      }

    // The button is disabled only for AuthenticatedWithoutPoints and Loading; Error and
    // Unauthenticated stay tappable along with AuthenticatedWithPoints.
    val enabled: Boolean = when (authState) {
         is AuthState.Error,
         is AuthState.AuthenticatedWithPoints -> true
         is AuthState.AuthenticatedWithoutPoints -> false
         is AuthState.Unauthenticated -> true
         is AuthState.Loading -> false
      }

    val isLoading = authState is AuthState.Loading
      // The disabled colors are the enabled ones at half alpha, so a disabled button keeps the
      // item's hues but looks faded.
      val buttonColors = ButtonDefaults.buttonColors(
         containerColor = containerColor,
         contentColor = contentColor,
         disabledContainerColor = containerColor.copy(alpha = 0.5F),
         disabledContentColor = contentColor.copy(alpha = 0.5F)
      )
      Button(
         onClick = onActionClick,
         modifier = Modifier.wrapContentWidth().padding(horizontal = 16.dp),
         enabled = enabled,
         shape = RoundedCornerShape(24.dp),
         colors = buttonColors
      ) {
          // The extra 8dp horizontal padding appears only while loading, which widens the button's
          // compact spinner content.
          Row(
             modifier = Modifier.padding(
                horizontal = if (isLoading) 8.dp else 0.dp,
                vertical = 4.dp
             ),
             horizontalArrangement = Arrangement.Center,
             verticalAlignment = Alignment.CenterVertically
          ) {
              if (isLoading) {
                 // requiredSize holds the spinner at 20dp whatever constraints the Row passes
                 // down.
                 CircularProgressIndicator(
                    modifier = Modifier.requiredSize(20.dp),
                    color = contentColor,
                    strokeWidth = 2.dp
                 )
              } else {
                 // Outside Loading, every state has a label, so this null check only enables the
                 // smart cast.
                 if (buttonText != null) {
                    Text(
                       text = buttonText,
                       textAlign = TextAlign.Center,
                       maxLines = 2,
                       style = colors.labelLarge.copy(color = contentColor)
                    )
                 }
              }
          }
      }
}

@Composable
public fun WarningSection(title: String?, message: String) {
    val colors = AppTypography.typography
    Row(
       modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
       horizontalArrangement = Arrangement.Center,
       verticalAlignment = Alignment.CenterVertically
    ) {
      val warningIcon = Icons.Default.Warning
      // The icon is fixed at 50dp and tinted white, whatever the item's colors are.
      Icon(
         warningIcon,
         contentDescription = "Warning",
         modifier = Modifier.requiredSize(50.dp),
         tint = Color.White
      )
      Spacer(
         modifier = Modifier.width(12.dp)
      )
      Column(
         horizontalAlignment = Alignment.Start
      ) {
         if (title != null) {
            Text(
               text = title,
               color = Color.White,
               style = colors.titleLarge,
               textAlign = TextAlign.Center
            )
         }
         // The gap under the title is 4dp, and it becomes 8dp when there is no title, so a
         // message-only warning is pushed lower next to the icon.
         Spacer(
            modifier = Modifier.height(if (title != null) 4.dp else 8.dp)
         )
         Text(
            text = message,
            color = Color.White,
            style = colors.titleMedium,
            textAlign = TextAlign.Center
         )
      }
    }
}
