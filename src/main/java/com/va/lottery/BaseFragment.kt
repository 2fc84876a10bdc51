/*
 * Gives fragments shared navigation helpers: opening the login graph, opening the scanner screen
 * with a mode and an optional promotion, and waiting for a login result. loginResultListener
 * registers an observer on the current back stack entry's saved state before it navigates, so a
 * true value written under "IS_LOGIN_SUCCESS" triggers the callback.
 */
package com.va.lottery

import app.di4.InjectableFragment
import app.di4.PriroNiaDirections
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import app.helpers.navigateSafely
import javax.inject.Inject
import app.login.ui.LoginRepository
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import npi.NpiWrapper

abstract class BaseFragment : InjectableFragment() {

    @Inject lateinit var loginRepository: LoginRepository

    @Inject lateinit var npiWrapper: NpiWrapper

    fun launchLoginFragment() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_to_nav_graph_login))
    }

    /**
     * With no arguments, the scanner opens in ticket validation mode with no promotion.
     */
    fun launchPriroNiaFragment(
        scannerMode: PriroNiaFragment.ScannerMode = PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE,
        promotion: Promotion? = null
    ) {
        val action = PriroNiaDirections(scannerMode, promotion)
        findNavController().navigateSafely(action)
    }

    /**
     * The callback gets null, never the Boolean itself, and runs only when the result is true; by
     * default it does nothing.
     */
    fun loginResultListener(action: (Boolean?) -> Unit = {}) {
        // Listen on the current back stack entry for the login result, then open the login screen
        val backStackEntry = findNavController().currentBackStackEntry!!
        val loginResult = backStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESS")
        // Removing earlier observers keeps repeated calls from stacking duplicate callbacks on the
        // same entry.
        loginResult.removeObservers(backStackEntry)
        // LiveData delivers its current value on observe, so resetting to false first keeps a true
        // left over from an earlier login from firing the callback at once.
        loginResult.value = false
        loginResult
            .observe(backStackEntry) { loggedIn: Boolean ->
                if (loggedIn) {
                    action(null)
                }
            }

        // Navigation comes last, so the observer is already in place when the login flow returns.
        launchLoginFragment()
    }
}
