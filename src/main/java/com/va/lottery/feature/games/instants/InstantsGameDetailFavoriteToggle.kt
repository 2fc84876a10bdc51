/*
 * Lets a no-argument callback switch the view model's favorite status.
 */
package com.va.lottery.feature.games.instants

internal class InstantsGameDetailFavoriteToggle(
    private val viewModel: InstantsGameDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.switchFavoriteStatus()
    }
}
