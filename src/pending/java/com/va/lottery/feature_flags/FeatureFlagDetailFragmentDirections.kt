/*
 * Builds the navigation actions that the feature flag detail screen can trigger, each returned as
 * a NavDirections value. The class cannot be instantiated, so callers go through the companion
 * functions only. Actions without arguments wrap a navigation action id from R.id in
 * ActionOnlyNavDirections. Actions with arguments forward their parameters, in declared order, to
 * a matching NavDirections class imported from app.di4. The functions keep no state, so they may
 * be called in any order and each call returns a new value.
 */
package com.va.lottery.feature_flags

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.di4.ActionToDrawGameDetail
import app.di4.ActionToGameDetailFilterPhone
import app.di4.ActionToGameDetailFilterTablet
import app.di4.ActionToGames
import app.di4.InstantsGameDetailAction
import app.di4.MoreFragmentAction
import app.di4.ActionToPrintNPlayGameDetail
import app.di4.ActionToPromoDetail
import app.di4.ActionToRewardDetail
import app.di4.ScratcherGameDetailAction
import app.di4.ActionToValWebView
import app.di4.ActionToVsportsGameDetail
import app.di4.ActionToWinningNumbersHistory
import app.di4.ActionToWinningNumbersPrizeDetails
import app.di4.FeatureFlagDetailDirections
import app.di4.RedeemTransactionDirections
import app.di4.PriroNiaDirections

import com.va.lottery.R
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.dashboard.RewardActionType
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment

/**
 * The private constructor leaves the companion object as the only way to reach these factory
 * functions.
 */
public class FeatureFlagDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * Argument-free actions like this one carry nothing but the action id, so the destination
     * receives no arguments from this call.
     */
    public fun actionToClaimInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToClaimInfoFragment)

    /**
     * Every parameter has a default, so a bare call yields a null name and giid, id 0L and
     * startPlaying false; the values are passed positionally, so any reordering here must match
     * the constructor's order.
     */
    public fun actionToDrawGameDetail(
      deepLinkGameName: String? = null,
      deepLinkGameId: Long = 0L,
      deepLinkGameGiid: String? = null,
      startPlaying: Boolean = false,
    ): NavDirections = ActionToDrawGameDetail(deepLinkGameName,
        deepLinkGameId, deepLinkGameGiid, startPlaying)

    /**
     * The phone and tablet variants take the same three arrays and differ only in the target
     * class, so the caller chooses the layout by picking the function.
     */
    public fun actionToGameDetailFilterPhoneFragment(
      filterGames: Array<FilterGame>,
      filterCategories: Array<FilterCategory>,
      previousFilter: Array<FilterOption>,
    ): NavDirections = ActionToGameDetailFilterPhone(filterGames, filterCategories, previousFilter)

    public fun actionToGameDetailFilterTabletFragment(
      filterGames: Array<FilterGame>,
      filterCategories: Array<FilterCategory>,
      previousFilter: Array<FilterOption>,
    ): NavDirections = ActionToGameDetailFilterTablet(filterGames, filterCategories, previousFilter)

    /**
     * With no arguments this sends tab id 0 and a null tab string.
     */
    public fun actionToGamesFragment(gameTabId: Int = 0,
        gameTabString: String? = null): NavDirections = ActionToGames(gameTabId, gameTabString)

    /**
     * The Boolean order here (isFavorite, then startPlaying) differs from actionToDrawGameDetail,
     * so named arguments keep two adjacent Booleans from being swapped silently.
     */
    public fun actionToInstantsGameDetail(isFavorite: Boolean = false,
        startPlaying: Boolean = false,
        deepLinkGameId: Long = 0L): NavDirections =
        InstantsGameDetailAction(isFavorite, startPlaying, deepLinkGameId)

    /**
     * deferredZenvodexNavigation defaults to false and is the only value forwarded.
     */
    public fun actionToMoreFragment(deferredZenvodexNavigation: Boolean = false): NavDirections =
        MoreFragmentAction(deferredZenvodexNavigation)

    public fun actionToPrintNPlayGameDetail(gameName: String? = null): NavDirections =
        ActionToPrintNPlayGameDetail(gameName)

    /**
     * @param [actionType] - A default value of
     * [PromoActionType.NONE][com.va.lottery.data.domain.dashboard.PromoActionType.NONE] is set.
     */
    public fun actionToPromoDetailFragment(
      promotion: Promotion,
      actionType: PromoActionType = PromoActionType.NONE,
      isPromotionHybrid: Boolean = false,
      maxEntriesPerDay: String? = null,
      headerText: String? = null,
      subheaderText: String? = null,
    ): NavDirections = ActionToPromoDetail(promotion, actionType, isPromotionHybrid,
        maxEntriesPerDay, headerText, subheaderText)

    public fun actionToPromosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToPromosFragment)

    public fun actionToRetailLocatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRetailLocatorFragment)

    /**
     * @param [actionType] - A default value of
     * [RewardActionType.NONE][com.va.lottery.data.domain.dashboard.RewardActionType.NONE] is set.
     */
    public fun actionToRewardDetailFragment(reward: DashboardRewardItem, actionType: RewardActionType =
        RewardActionType.NONE): NavDirections =
        ActionToRewardDetail(reward, actionType)

    public fun actionToScannerHintTutorial(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToScannerHintTutorial)

    /**
     * A call with no argument forwards deepLinkGameId 0L.
     */
    public fun actionToScratcherGameDetail(deepLinkGameId: Long = 0L): NavDirections =
        ScratcherGameDetailAction(deepLinkGameId)

    /**
     * All four values are optional and nullable, so a bare call builds an action whose url,
     * baseUrl, title and html are all null.
     */
    public fun actionToValWebViewFragment(
      url: String? = null,
      baseUrl: String? = null,
      title: String? = null,
      html: String? = null,
    ): NavDirections = ActionToValWebView(url, baseUrl, title, html)

    /**
     * Same defaults as the instants action, plus a nullable giid, all forwarded in this order.
     */
    public fun actionToVsportsGameDetail(isFavorite: Boolean = false,
        startPlaying: Boolean = false, deepLinkGameId: Long = 0L,
        deepLinkGameGiid: String? = null): NavDirections = ActionToVsportsGameDetail(isFavorite,
        startPlaying, deepLinkGameId, deepLinkGameGiid)

    public fun actionToWinningNumbersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToWinningNumbersFragment)

    /**
     * The DrawGame is the only argument and has no default, so a value must always be supplied.
     */
    public fun actionToWinningNumbersHistoryFragment(drawGame: DrawGame): NavDirections =
        ActionToWinningNumbersHistory(drawGame)

    /**
     * Both the game and its draw list are required; an empty array is still forwarded as is.
     */
    public fun actionToWinningNumbersPrizeDetailsFragment(
      drawGame: DrawGame,
      drawNumbersList: Array<DrawInfo>,
    ): NavDirections = ActionToWinningNumbersPrizeDetails(drawGame, drawNumbersList)

    public fun globalNavigateActionToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToDashboard)

    public fun globalNavigateActionToFeatureFlagDebugMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToFeatureFlagDebugMenuFragment)

    /**
     * The parameter is named FeatureFlag, the same as its type, and is the only value passed to
     * FeatureFlagDetailDirections.
     */
    public fun globalNavigateActionToFeatureFlagDetailFragment(FeatureFlag: FeatureFlag): NavDirections =
        FeatureFlagDetailDirections(FeatureFlag)

    public fun globalNavigateActionToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToLoginFragment)

    public fun globalNavigateActionToLoyaltyOrientationPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToLoyaltyOrientationPagerFragment)

    /**
     * The function name says MyRewardsFragment, but the id used is R.id.actionToMyRewardsHome, so
     * a search by name alone will not find this action id.
     */
    public fun globalNavigateActionToMyRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToMyRewardsHome)

    public fun globalNavigateActionToRedeemPointsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRedeemPointsFragment)

    /**
     * Neither the card type nor the reward item has a default, so both must be given.
     */
    public fun globalNavigateActionToRedeemPointsTransactionFragment(redeemPointsCardType:
        RedeemPointsCardType, rewardItem: RewardItem): NavDirections =
        RedeemTransactionDirections(redeemPointsCardType, rewardItem)

    public fun globalNavigateActionToRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRewardsFragment)

    /**
     * scannerMode is required, while promotion defaults to null when the scanner is opened without
     * one.
     */
    public fun globalNavigateActionToPriroNiaFragment(scannerMode: PriroNiaFragment.ScannerMode,
        promotion: Promotion? = null): NavDirections = PriroNiaDirections(scannerMode, promotion)
  }
}
