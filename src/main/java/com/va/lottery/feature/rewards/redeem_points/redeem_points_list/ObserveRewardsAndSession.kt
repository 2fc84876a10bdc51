/*
 * Starts the view model's reward points observation, then its loyalty session observation.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

fun observeRewardsAndSession(model: RedeemPointsListViewModel){
    model.observeRewardsPoints()
    model.observeLoyaltySession()

}
