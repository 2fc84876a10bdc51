package com.va.lottery.data.api.promos

import com.va.lottery.data.api.promos.model.PromoHistoryRequestApiModel
import com.va.lottery.data.api.promos.model.PromoHistoryResponseApiModel
import com.va.lottery.data.api.promos.model.PromotionApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit interface for the promotions endpoints.
 */
interface PromotionsValApi {

    /**
     * Fetches the cached promotions.
     */
    @GET("CachedPromos")
    suspend fun getPromos(): List<PromotionApiModel>

    /**
     * Fetches promotion draw history and eligible entries for a specific promotion.
     */
    @POST("seccpt/api/player/history")
    suspend fun getPromoHistory(
        @Body request: PromoHistoryRequestApiModel,
    ): PromoHistoryResponseApiModel
}
