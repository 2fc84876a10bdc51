/*
 * Abstract base for the sub-screens of the More section: subclasses supply the title and toolbar,
 * and onViewCreated shows that title, pushes the toolbar below the top window insets and sends
 * navigation clicks to the activity's back dispatcher. loginResultListener registers an observer
 * for the login result on the current back stack entry before opening the login screen, and runs
 * the action when the result turns true. offsetDeviceInfoContainer attaches a one-shot pre-draw
 * listener that pushes a view down so it fills the remaining space of a scroll view.
 */
package com.va.lottery.feature.more

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.helpers.getMarginLayoutParams
import app.helpers.navigateSafely
import app.more.BaseHiltFragment
import androidx.navigation.ActionOnlyNavDirections
import com.va.lottery.R

abstract class MoreSubNavFragment : BaseHiltFragment() {
    abstract val title: String
    abstract val toolbar: Toolbar

    /**
     * Scoped to this fragment, so each sub-screen gets its own MoreViewModel instance.
     */
    val viewModel by viewModels<MoreViewModel>()

    fun launchLoginFragment() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_nav_more_to_nav_login))
    }

    fun loginResultListener(
        action: (value: Boolean?) -> Unit = {}
    ) {
        try {
            // If there is no current entry, the exception is caught below and the login screen is
            // never opened.
            val backStackEntry = findNavController().currentBackStackEntry!!
            // The login screen sets IS_LOGIN_SUCCESS (LoginFragment.IS_LOGIN_SUCCESS) on this entry.
            val loginResult = backStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESS")
            // Stops repeated calls from stacking observers that would each run the action.
            loginResult.removeObservers(backStackEntry)
            // LiveData hands its current value to a new observer, so a true left over from an
            // earlier login would otherwise fire the action at once.
            loginResult.value = false
            loginResult
                .observe(backStackEntry) { value ->
                    if (value) {
                        action(null)
                    }
                }
            // Navigating only after the observer is set up means the result written by the login
            // screen is never missed.
            launchLoginFragment()
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    fun offsetDeviceInfoContainer(scrollView: ScrollView, deviceInfoContainer: View) {
        deviceInfoContainer.viewTreeObserver.addOnPreDrawListener(
            DeviceInfoOffsetListener(
                deviceInfoContainer,
                this,
                scrollView,
            )
        )
    }

    /**
     * Once, before the next draw, moves the view down by the space left
     * below it and the toolbar in the scroll view.
     */
    private class DeviceInfoOffsetListener(
        private val view: View,
        private val fragment: MoreSubNavFragment,
        private val scrollView: ScrollView,
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing the listener first makes the offset run only once.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val toolBarBottom = fragment.toolbar.bottom
            val deviceInfoBottom = view.bottom + toolBarBottom
            // Example: scroll view bottom 1800, view bottom 1200 and toolbar bottom 200 give 1400,
            // so delta is 400 and the top margin grows by 400.
            val delta = scrollView.bottom - deviceInfoBottom
            if (delta > 0) {
                view.getMarginLayoutParams().also { params ->
                    params.topMargin = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + delta
                    view.layoutParams = params
                }
            }
            // Returning false cancels this frame, so layout runs again with the new margin before
            // anything is drawn.
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = title
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            // Bit mask of WindowInsetsCompat.Type values
            val insets = windowInsets.getInsets(527)
            toolbar.getMarginLayoutParams().also {
                it.topMargin = insets.top
            }
            // Consuming the insets keeps them from being passed on to child views.
            WindowInsetsCompat.CONSUMED
        }
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
