/*
 * Turns each error-state emission into view changes on the fragment: a non-null value hides the
 * page title and a null value shows it again.
 */
package com.va.lottery.feature.pelmeren

import android.view.View
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorVisibilityCollector(
    private val fragment: PelmerenFragment,
    private val isLargeScreen: Boolean
) : FlowCollector<ErrorViewType?> {

    override suspend fun emit(value: ErrorViewType?) {
        val hasError = value != null
        fragment.binding.fragmentPelmerenPageTitle.visibility = if (hasError) View.GONE else View.VISIBLE
        if (!isLargeScreen) {
            // This listener is added again on every emission, and only on small screens. On large
            // screens the fragment sets the app bar elevation itself.
            fragment.binding.appBarLayout.viewTreeObserver.addOnPreDrawListener(
                PelmerenPreDrawListener(fragment, hasError)
            )
        }
    }
}
