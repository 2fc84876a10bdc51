/*
 * Routes a view click to one of six fragment handlers picked by caseIndex, casting fragment to the
 * handler's type, so a null or mismatched fragment throws. Index 0 builds its navigation arguments
 * itself. The other indexes pass the view to a static handler, and any index outside 0 to 4 goes
 * to the winning numbers history handler.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.more.AppSettingsFragment
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import app.winningnumbers3.WinningNumbersUiModel
import java.io.Serializable

class NavClickRouter(val fragment: Fragment?, val caseIndex: Int) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?): Unit = when (caseIndex) {
        0 -> {
            (fragment as DrawGameDetailFragment).run {
                val drawGame = viewModel.drawGame.value
                // While no draw game is loaded, the click is ignored instead of navigating without
                // arguments.
                if (drawGame != null) {
                    val drawNumbersList = WinningNumbersUiModel.DrawSelector.getDrawsToDisplay(
                        drawGame, stringResources
                    ).toTypedArray()
                    val navController = NavHostFragment.findNavController(this)
                    val bundle = Bundle()
                    // The type check picks the bundle method: Parcelable is used first,
                    // Serializable is the fallback, and a type that is neither throws
                    // UnsupportedOperationException before any navigation.
                    if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
                        bundle.putParcelable("drawGame", drawGame)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
                            throw UnsupportedOperationException(
                                DrawGame::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("drawGame", drawGame as Serializable)
                    }
                    bundle.putParcelableArray("drawNumbersList", drawNumbersList)
                    // Navigates by the raw destination id with no options; both bundle keys above
                    // must already be set.
                    navController.navigate(2131361934, bundle, null)
                }
            }
        }
        1 -> {
            ScratcherGameDetailFragment.handleHelpClick(fragment as ScratcherGameDetailFragment, v)
        }
        2 -> {
            LoginFragment.onPasswordVisibilityClicked(fragment as LoginFragment, v)
        }
        3 -> {
            AppSettingsFragment.openNotificationSettings(fragment as AppSettingsFragment, v)
        }
        4 -> {
            ClaimInfoFragment.navigateBack(fragment as ClaimInfoFragment, v)
        }
        else -> {
            WinningNumbersHistoryFragment.onNavigateUpClick(fragment as WinningNumbersHistoryFragment, v)
        }
    }
}
