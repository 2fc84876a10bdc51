/*
 * Serves every SitecoreApi call from one of two sources. The five game-list methods call the
 * generated SitecoreGamesApi, pass each response through unwrapOrThrow, and map every item to the
 * matching SitecoreApiModel type. All other methods forward to a second SitecoreApi and return its
 * result unchanged, nulls included. The class keeps no state beyond its two constructor
 * dependencies, so calls may come in any order.
 */
package com.va.lottery.data.api

import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.ClaimInfoSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.ConfigSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.DashboardSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PrintNPlayGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PromotionMonthSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PromotionPrizeDrawingSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PromotionSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.ScratcherGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import com.va.lottery.model.SitecoreJsonFieldApiModel
import app.lottery.api.SitecoreGamesApi

class SitecoreApiWrapper(
    private val sitecoreApi: SitecoreGamesApi,
    private val manualSitecoreApi: SitecoreApi
) : SitecoreApi {
    override suspend fun getDrawGamesList(): List<DrawGameSitecoreApiModel> {
        // Only the draw-games request passes a field selector, PRIZE_TABLE; the other game fetches
        // take no arguments.
        val response = sitecoreApi.fetchDrawGames(SitecoreJsonFieldApiModel.PRIZE_TABLE)
        // The list is mapped item by item in order, so an empty response gives an empty list.
        return response.unwrapOrThrow().map {
            it.toDrawGameSitecoreApiModel()
        }
    }

    override suspend fun getInstantGamesList(): List<InstantGameSitecoreApiModel> {
        val response = sitecoreApi.fetchInstantGames()
        return response.unwrapOrThrow().map {
            it.toInstantGameSitecoreApiModel()
        }
    }

    override suspend fun getScratcherGamesList(): List<ScratcherGameSitecoreApiModel> {
        val response = sitecoreApi.getScratchers()
        return response.unwrapOrThrow().map {
            it.toScratcherGameSitecoreApiModel()
        }
    }

    override suspend fun getPrintNPlayGamesList(): List<PrintNPlayGameSitecoreApiModel> {
        val response = sitecoreApi.fetchPrintNPlays()
        return response.unwrapOrThrow().map {
            it.toPrintNPlayGameSitecoreApiModel()
        }
    }

    /**
     * V-Sports items become InstantGameSitecoreApiModel, the same model and mapper as
     * getInstantGamesList, so callers cannot tell them apart by type.
     */
    override suspend fun getVSportsGamesList(): List<InstantGameSitecoreApiModel> {
        val response = sitecoreApi.fetchVSports()
        return response.unwrapOrThrow().map {
            it.toInstantGameSitecoreApiModel()
        }
    }

    /**
     * Unlike the game lists, this nullable result comes from the delegate untouched, with no
     * unwrapping or mapping here.
     */
    override suspend fun getDashboardList(): List<DashboardSitecoreApiModel>? {
        return manualSitecoreApi.getDashboardList()
    }

    override suspend fun getPromosList(): List<PromotionSitecoreApiModel>? {
        return manualSitecoreApi.getPromosList()
    }

    /**
     * The item id goes to the delegate as given, with no checks here.
     */
    override suspend fun getPromoPrizeMonths(promotionItemId: String): List<PromotionMonthSitecoreApiModel> {
        return manualSitecoreApi.getPromoPrizeMonths(promotionItemId)
    }

    override suspend fun getPromoPrizeDrawingsForMonth(promotionMonthItemId: String): List<PromotionPrizeDrawingSitecoreApiModel> {
        return manualSitecoreApi.getPromoPrizeDrawingsForMonth(promotionMonthItemId)
    }

    override suspend fun getClaimInfo(): ClaimInfoSitecoreApiModel? {
        return manualSitecoreApi.getClaimInfo()
    }

    override suspend fun getConfig(): ConfigSitecoreApiModel? {
        return manualSitecoreApi.getConfig()
    }

    override suspend fun getDashboardHeader(): TabHeaderSitecoreApiModel? {
        return manualSitecoreApi.getDashboardHeader()
    }

    override suspend fun getPromoHeader(): TabHeaderSitecoreApiModel? {
        return manualSitecoreApi.getPromoHeader()
    }

    override suspend fun getWinningNumberHeader(): TabHeaderSitecoreApiModel? {
        return manualSitecoreApi.getWinningNumberHeader()
    }

}
