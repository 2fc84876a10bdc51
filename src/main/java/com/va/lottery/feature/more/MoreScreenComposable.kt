/*
 * Renders the More screen. A stateful entry point collects three state flows from a Hilt view
 * model and passes them to a stateless content composable. The content lays out a title, main menu
 * rows, resource rows and an optional logout button. When a header is shown and the main list
 * contains the loyalty-card item, the content plays a simulated press on that row once and then
 * reports a click for it. Every row tap goes back through onMenuItemClicked with the item itself.
 */
package com.va.lottery.feature.more

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.more.LogoutButton
import app.more.MenuItem
import app.more.MoreMenuItem
import app.theme.AppTypography
import com.va.lottery.R
import kotlinx.coroutines.delay

@Composable
fun MoreScreenComposable(
    showHeader: Boolean,
    onMenuItemClicked: (MoreMenuItem) -> Unit,
    onLogout: () -> Unit,
    viewModel: MoreViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on each emission, so the content always receives the
    // latest lists and login flag.
    val mainMenuItems by viewModel.mainMenuItems.collectAsState()
    val resourcesMenuItems by viewModel.resourcesMenuItems.collectAsState()
    val loggedIn by viewModel.loggedIn.collectAsState()

    // loggedIn is passed as showFooter, so the logout button appears only while logged in.
    MoreScreenComposableContent(showHeader, mainMenuItems, resourcesMenuItems, onMenuItemClicked, loggedIn, onLogout)
}

@Composable
fun MoreScreenComposableContent(
    hasHeader: Boolean,
    mainMenuItems: List<MoreMenuItem>,
    resourcesMenuItems: List<MoreMenuItem>,
    onMenuItemClicked: (MoreMenuItem) -> Unit,
    showFooter: Boolean,
    onLogout: () -> Unit
) {
    // for animations and visual feedback
    val digitalClubflyerCardsSource = remember { MutableInteractionSource() }
    // autoClick is the key for the effect below. autoClickStarted stops the simulated tap from
    // firing again after autoClick is reset, for as long as these remembered values live.
    val autoClick = remember { mutableStateOf(false) }
    val autoClickStarted = remember { mutableStateOf(false) }
    // The effect restarts whenever autoClick changes. A run started by the reset to false returns
    // at once.
    LaunchedEffect(autoClick.value) {
        if (!autoClick.value) return@LaunchedEffect
        // Emitting Press and then Release on the shared source shows the row's pressed indication
        // for about 400 ms. The further 500 ms wait comes before the click is reported.
        val interaction = PressInteraction.Press(Offset.Zero)
        digitalClubflyerCardsSource.emit(interaction)
        delay(400)
        digitalClubflyerCardsSource.emit(PressInteraction.Release(interaction))
        delay(500)
        // This item is built with the same arguments as the one matched in the list below.
        onMenuItemClicked(MoreMenuItem(
            R.string.digitalMenuLoyaltyTitle,
            R.drawable.more_icon_digital_clubflyer_card,
            false,
            MainMenuItem.ZENVODEX,
            null
        ))
        autoClick.value = false
    }

    Column(
        modifier = Modifier
            .testTag("moreContainer")
            .fillMaxSize()
            .padding(top = 12.dp, bottom = 40.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(id = R.string.titleMore),
            style = AppTypography.typography.headlineLarge
        )
        // Items with a null mainMenuItem are skipped. isLastItem still compares against the full
        // list's lastIndex, so if the final item is skipped, no shown row is flagged as last.
        mainMenuItems.forEachIndexed{ index, menuItem ->
            menuItem.mainMenuItem ?: return@forEachIndexed // prevent execution if null

            // The row shares digitalClubflyerCardsSource only when the header is shown and the
            // item equals this freshly built one. The simulated press is then visible on that row.
            val interactionSource = if (hasHeader && menuItem == MoreMenuItem(
                    R.string.digitalMenuLoyaltyTitle,
                    R.drawable.more_icon_digital_clubflyer_card,
                    false,
                    MainMenuItem.ZENVODEX,
                    null
                )) {
                // The flags are written during composition. The guard ensures only the first pass
                // that finds the item starts the auto-click.
                if (!autoClickStarted.value) {
                    autoClickStarted.value = true
                    autoClick.value = true
                }
                digitalClubflyerCardsSource
            } else {
                // Every other row gets its own source, so the simulated press never shows on them.
                MutableInteractionSource()
            }

            MenuItem(
                title = stringResource(menuItem.titleRes),
                iconRes = menuItem.iconRes,
                onClick = { onMenuItemClicked(menuItem) },
                isExternalLink = menuItem.isExternalLink,
                isLastItem = index == mainMenuItems.lastIndex,
                interactionSource = interactionSource
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(id = R.string.moreMenuResourcesTitle),
            style = AppTypography.typography.headlineSmall
        )
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(id = R.string.moreMenuResourcesHeader),
            style = AppTypography.typography.bodySmall
        )

        // Rows are filtered the same way, using resourceMenuItem. No interaction source is passed
        // here.
        resourcesMenuItems.forEachIndexed{ index, menuItem ->
            menuItem.resourceMenuItem ?: return@forEachIndexed // prevent execution if null

            MenuItem(
                title = stringResource(menuItem.titleRes),
                iconRes = menuItem.iconRes,
                onClick = { onMenuItemClicked(menuItem) },
                isExternalLink = menuItem.isExternalLink,
                isLastItem = index == resourcesMenuItems.lastIndex,
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        // The weighted spacer fills the remaining column height and pushes the logout button to
        // the bottom. The fixed 40 dp spacer above it keeps a gap when the list is tall.
        Spacer(Modifier.weight(1f, true))
        if (showFooter) LogoutButton(onLogout, modifier = Modifier.fillMaxWidth())
    }
}
