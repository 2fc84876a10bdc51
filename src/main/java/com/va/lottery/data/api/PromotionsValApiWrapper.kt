/*
 * Implements PromotionsValApi with two sources. Promo history is forwarded to the injected manual
 * implementation. Current promos are fetched through DrawGamesApi, unwrapped and mapped one by one
 * into PromotionApiModel.
 */
package com.va.lottery.data.api

import app.lottery.api.DrawGamesApi
import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.promos.model.PromoHistoryRequestApiModel
import com.va.lottery.data.api.promos.model.PromoHistoryResponseApiModel
import com.va.lottery.data.api.promos.model.PromotionApiModel

/**
 * Wrapper implementation for PromotionsValApi.
 * 
 * getPromoHistory delegates to a manual PromotionsValApi implementation.
 * 
 * getPromos uses DrawGamesApi.
 */
class PromotionsValApiWrapper(
    private val gamesApi: DrawGamesApi,
    private val manualPromotionsValApi: PromotionsValApi
) : PromotionsValApi {
    
    override suspend fun getPromoHistory(request: PromoHistoryRequestApiModel) : PromoHistoryResponseApiModel {
        // Delegate to manual API
        return manualPromotionsValApi.getPromoHistory(request)
    }
    
    override suspend fun getPromos() : List<PromotionApiModel> {
        val response = gamesApi.fetchCurrentPromos()
        // Throws HttpException on a non-success status, or IOException on a null body, before any
        // mapping happens; an empty list is returned as an empty result.
        val promotions = response.unwrapOrThrow()
        return promotions.map { it.toPromotionApiModel() }
    }
}
