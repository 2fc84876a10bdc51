/*
 * Holds up to one pending game launch, one promo action and one reward action chosen while logged
 * out, each in its own StateFlow for observers after login. Setters replace the pending value; the
 * game clear sets null, while the promo and reward clears keep their item and set the action to
 * NONE; clearLoginActions resets all three to null.
 */
package com.va.lottery.feature.login

import androidx.lifecycle.ViewModel

import com.va.lottery.data.domain.dashboard.DashPromoAction
import com.va.lottery.data.domain.dashboard.DashRewardAction
import com.va.lottery.data.domain.dashboard.DashSelectedGame
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.dashboard.RewardActionType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A ViewModel that holds the state of an action a user initiated while logged out,
 * to be continued after they successfully log in.
 */
class PostLoginContinuationViewModel : ViewModel() {

    private val _gameToLaunchOnLogin = MutableStateFlow<DashSelectedGame?>(null)
    val gameToLaunchOnLogin: StateFlow<DashSelectedGame?> = _gameToLaunchOnLogin.asStateFlow()

    fun setGameToLaunchOnLogin(game: DashSelectedGame) {
        _gameToLaunchOnLogin.value = game
    }

    fun clearGameAction() {
        _gameToLaunchOnLogin.value = null
    }

    private val _promoActionOnLogin = MutableStateFlow<DashPromoAction?>(null)
    val promoActionOnLogin: StateFlow<DashPromoAction?> = _promoActionOnLogin.asStateFlow()

    fun setPromoActionOnLogin(promoAction: DashPromoAction) {
        _promoActionOnLogin.value = promoAction
    }

    /**
     * If nothing is pending the value stays null; otherwise copy builds a new DashPromoAction, so
     * observers receive an emission with action NONE.
     */
    fun clearPromoAction() {
        // Keep the promotion, only reset its action
        _promoActionOnLogin.value = _promoActionOnLogin.value?.copy(action = PromoActionType.NONE)
    }

    private val _rewardActionOnLogin = MutableStateFlow<DashRewardAction?>(null)
    val rewardActionOnLogin: StateFlow<DashRewardAction?> = _rewardActionOnLogin.asStateFlow()

    fun setRewardActionOnLogin(rewardAction: DashRewardAction) {
        _rewardActionOnLogin.value = rewardAction
    }

    fun clearRewardAction() {
        // Same rule as clearPromoAction: null stays null, otherwise the reward stays and only its
        // action becomes NONE.
        _rewardActionOnLogin.value = _rewardActionOnLogin.value?.copy(action = RewardActionType.NONE)
    }

    /**
     * Clears all pending login actions.
     */
    fun clearLoginActions() {
        // Unlike the per-action clears, this drops the promotion and reward items too.
        _gameToLaunchOnLogin.value = null
        _promoActionOnLogin.value = null
        _rewardActionOnLogin.value = null
    }
}
