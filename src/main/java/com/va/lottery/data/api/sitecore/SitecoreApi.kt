/*
 * Declares the Retrofit endpoints that fetch app content. Each is a suspend GET whose path is
 * resolved against the Retrofit base URL and whose JSON body is converted into the model type.
 * Three header endpoints share TabHeaderSitecoreApiModel, and the instant games and vsports lists
 * share InstantGameSitecoreApiModel. As with any Retrofit suspend call that returns a body type, a
 * non-2xx response reaches the caller as an exception, not as a null result.
 */
package com.va.lottery.data.api.sitecore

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

import retrofit2.http.GET
import retrofit2.http.Path

interface SitecoreApi {

    @GET("v1/config")
    suspend fun getConfig(): ConfigSitecoreApiModel?

    @GET("v1/claiminfo")
    suspend fun getClaimInfo(): ClaimInfoSitecoreApiModel?

    @GET("v1/dashboards")
    suspend fun getDashboardList(): List<DashboardSitecoreApiModel>?

    @GET("v1/dashboard")
    suspend fun getDashboardHeader(): TabHeaderSitecoreApiModel?

    @GET("v1/instantgames")
    suspend fun getInstantGamesList(): List<InstantGameSitecoreApiModel>?

    @GET("v1/scratchers")
    suspend fun getScratcherGamesList(): List<ScratcherGameSitecoreApiModel>?

    @GET("v1/promos")
    suspend fun getPromosList(): List<PromotionSitecoreApiModel>?

    @GET("v1/promo")
    suspend fun getPromoHeader(): TabHeaderSitecoreApiModel?

    @GET("v1/api/ssc/item/{item_id}/children")
    suspend fun getPromoPrizeMonths(
        @Path("item_id") promotionItemId: String
    ): List<PromotionMonthSitecoreApiModel>

    /**
     * Uses the same children path as getPromoPrizeMonths but parses the response as drawings, so
     * the item id passed decides whether the body fits this model. Retrofit URL-encodes the id
     * into the path.
     */
    @GET("v1/api/ssc/item/{item_id}/children")
    suspend fun getPromoPrizeDrawingsForMonth(
        @Path("item_id") promotionMonthItemId: String
    ): List<PromotionPrizeDrawingSitecoreApiModel>

    @GET("v1/drawgames")
    suspend fun getDrawGamesList(): List<DrawGameSitecoreApiModel>?

    @GET("v1/printnplays")
    suspend fun getPrintNPlayGamesList(): List<PrintNPlayGameSitecoreApiModel>?

    @GET("v1/winningnumber")
    suspend fun getWinningNumberHeader(): TabHeaderSitecoreApiModel?

    @GET("v1/vsports")
    suspend fun getVSportsGamesList(): List<InstantGameSitecoreApiModel>?
}
