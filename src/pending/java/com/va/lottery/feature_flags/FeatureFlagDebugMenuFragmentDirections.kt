/*
 * Builds the NavDirections values used to leave the feature-flag debug menu for other screens. The
 * private constructor leaves the companion's functions as the only entry points, and they keep no
 * state, so they can be called in any order. A destination that needs no arguments gets an
 * ActionOnlyNavDirections wrapping a fixed action id. A destination with arguments gets a
 * directions type from app.di4, built from the function's parameters in the same order. Default
 * parameter values let callers leave out optional arguments, and each result can be passed to
 * NavController.navigate.
 */
package com.va.lottery.feature_flags

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
import app.di4.ActionToDrawGameDetail
import app.di4.ActionToGameDetailFilterPhone
import app.di4.ActionToGameDetailFilterTablet
import app.di4.ActionToGames
import app.di4.ActionToPrintNPlayGameDetail
import app.di4.ActionToPromoDetail
import app.di4.ActionToRewardDetail
import app.di4.ActionToValWebView
import app.di4.ActionToVsportsGameDetail
import app.di4.ActionToWinningNumbersHistory
import app.di4.ActionToWinningNumbersPrizeDetails
import app.di4.FeatureFlagDetailDirections
import app.di4.InstantsGameDetailAction
import app.di4.MoreFragmentAction
import app.di4.RedeemTransactionDirections
import app.di4.ScratcherGameDetailAction
import app.di4.PriroNiaDirections

/**
 * The constructor is private, so this class is never instantiated and every direction is reached
 * through the companion.
 */
class FeatureFlagDebugMenuFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
     * destination receives no values from here.
     */
    public fun actionToClaimInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_claim_info_fragment)

    /**
     * With the default, actionToMoreFragment() is the same as MoreFragmentAction(false).
     */
    public fun actionToMoreFragment(deferredZenvodexNavigation: Boolean = false): NavDirections =
        MoreFragmentAction(deferredZenvodexNavigation)

    /**
     * Both arguments are optional, so actionToGamesFragment(2) builds ActionToGames(2, null).
     */
    public fun actionToGamesFragment(gameTabId: Int = 0, gameTabString: String? = null): NavDirections
        = ActionToGames(gameTabId, gameTabString)

    public fun actionToPromosFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_promos_fragment)

    public fun actionToRetailLocatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_retail_locator_fragment)

    /**
     * The three arrays are forwarded positionally and must be given, because none has a default.
     */
    public fun actionToGameDetailFilterPhoneFragment(
      filterGames: Array<FilterGame>,
      filterCategories: Array<FilterCategory>,
      previousFilter: Array<FilterOption>,
    ): NavDirections = ActionToGameDetailFilterPhone(filterGames, filterCategories, previousFilter)

    /**
     * This takes the same arguments as the phone variant above and differs only in the directions
     * type it builds.
     */
    public fun actionToGameDetailFilterTabletFragment(
      filterGames: Array<FilterGame>,
      filterCategories: Array<FilterCategory>,
      previousFilter: Array<FilterOption>,
    ): NavDirections = ActionToGameDetailFilterTablet(filterGames, filterCategories, previousFilter)

    public fun actionToScannerHintTutorial(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_scanner_hint_tutorial)

    /**
     * Every argument has a default, so the call with no arguments builds
     * ActionToDrawGameDetail(null, 0, null, false).
     */
    public fun actionToDrawGameDetail(
      deepLinkGameName: String? = null,
      deepLinkGameId: Long = 0,
      deepLinkGameGiid: String? = null,
      startPlaying: Boolean = false,
    ): NavDirections = ActionToDrawGameDetail(deepLinkGameName, deepLinkGameId, deepLinkGameGiid,
        startPlaying)

    /**
     * The argument order here differs from actionToDrawGameDetail, with the id last, so values
     * must be passed by name or in exactly this order.
     */
    public fun actionToInstantsGameDetail(
      isFavorite: Boolean = false,
      startPlaying: Boolean = false,
      deepLinkGameId: Long = 0,
    ): NavDirections = InstantsGameDetailAction(isFavorite, startPlaying, deepLinkGameId)

    /**
     * This matches actionToInstantsGameDetail except for the added deepLinkGameGiid, which
     * defaults to null.
     */
    public fun actionToVsportsGameDetail(
      isFavorite: Boolean = false,
      startPlaying: Boolean = false,
      deepLinkGameId: Long = 0,
      deepLinkGameGiid: String? = null,
    ): NavDirections = ActionToVsportsGameDetail(isFavorite, startPlaying, deepLinkGameId,
        deepLinkGameGiid)

    public fun actionToPrintNPlayGameDetail(gameName: String? = null): NavDirections =
        ActionToPrintNPlayGameDetail(gameName)

    public fun actionToScratcherGameDetail(deepLinkGameId: Long = 0): NavDirections =
        ScratcherGameDetailAction(deepLinkGameId)

    /**
     * Only promotion is required. The other five arguments default to PromoActionType.NONE, false
     * and three nulls before they are forwarded in order.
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

    /**
     * The reward must be given, while the action type falls back to RewardActionType.NONE.
     */
    public fun actionToRewardDetailFragment(reward: DashboardRewardItem, actionType: RewardActionType
        = RewardActionType.NONE): NavDirections = ActionToRewardDetail(reward, actionType)

    public fun actionToWinningNumbersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_winning_numbers_fragment)

    public fun actionToWinningNumbersHistoryFragment(drawGame: DrawGame): NavDirections =
        ActionToWinningNumbersHistory(drawGame)

    /**
     * The DrawInfo array is handed over as given, with no copy or check made here.
     */
    public fun actionToWinningNumbersPrizeDetailsFragment(drawGame: DrawGame,
        drawNumbersList: Array<DrawInfo>): NavDirections = ActionToWinningNumbersPrizeDetails(drawGame,
        drawNumbersList)

    /**
     * All four strings are nullable and default to null, so callers set only the ones they have,
     * for example a url alone.
     */
    public fun actionToValWebViewFragment(
      url: String? = null,
      baseUrl: String? = null,
      title: String? = null,
      html: String? = null,
    ): NavDirections = ActionToValWebView(url, baseUrl, title, html)

    /**
     * This and the other globalNavigate functions use ids with the globalNavigate prefix rather
     * than the action_to ids above.
     */
    public fun globalNavigateActionToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToDashboard)

    public fun globalNavigateActionToFeatureFlagDebugMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToFeatureFlagDebugMenuFragment)

    /**
     * The parameter is named FeatureFlag, the same as its type, and is passed through unchanged to
     * FeatureFlagDetailDirections.
     */
    public fun globalNavigateActionToFeatureFlagDetailFragment(FeatureFlag: FeatureFlag): NavDirections =
        FeatureFlagDetailDirections(FeatureFlag)

    public fun globalNavigateActionToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToLoginFragment)

    public fun globalNavigateActionToLoyaltyOrientationPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToLoyaltyOrientationPagerFragment)

    public fun globalNavigateActionToMyRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToMyRewardsFragment)

    public fun globalNavigateActionToRedeemPointsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToRedeemPointsFragment)

    /**
     * Both the card type and the reward item are required, and neither has a default.
     */
    public fun globalNavigateActionToRedeemPointsTransactionFragment(
      redeemPointsCardType: RedeemPointsCardType,
      rewardItem: RewardItem,
    ): NavDirections = RedeemTransactionDirections(redeemPointsCardType, rewardItem)

    public fun globalNavigateActionToRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.globalNavigate_actionToRewardsFragment)

    /**
     * A scanner mode must be given, while promotion may be left out and then reaches
     * PriroNiaDirections as null.
     */
    public fun globalNavigateActionToPriroNiaFragment(scannerMode: PriroNiaFragment.ScannerMode,
        promotion: Promotion? = null): NavDirections = PriroNiaDirections(scannerMode, promotion)
  }
}
