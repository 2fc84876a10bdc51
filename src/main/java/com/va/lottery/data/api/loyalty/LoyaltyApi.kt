/*
 * Retrofit service that declares the loyalty endpoints as suspend POST calls, each returning its
 * own response model parsed from the body. Most calls send the loyalty access-token model as the
 * JSON body. Login instead sends a player-id model, and redeem, punchcard activation and manual
 * coupon redemption each send their own request model. Only activities and coupons are paged, and
 * only offers takes a category filter.
 */
package com.va.lottery.data.api.loyalty

import com.va.lottery.data.api.games.model.LoyaltyPunchcardActivateResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyActivitiesResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponManualRedemptionRequest
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponManualRedemptionResponse
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponsResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyOffersResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyPlayerIdRequestApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyZallavexResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyRewardsResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltySummaryResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionRequestApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionResponseApiModel
import com.va.lottery.data.api.loyalty.model.PunchcardActivationAccessTokenRequestApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {
    /**
     * The token travels in the body while paging goes in the query string, so each page needs the
     * same body with a different page number.
     */
    @POST("activities2")
    suspend fun activities(
        @Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel,
        @Query(value = "page") page: Int,
        @Query(value = "per_page") perPage: Int
    ): LoyaltyActivitiesResponseApiModel

    /**
     * Paged the same way as activities, with the page and page size as query parameters.
     */
    @POST("coupons")
    suspend fun coupons(
        @Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel,
        @Query(value = "page") page: Int,
        @Query(value = "per_page") perPage: Int
    ): LoyaltyCouponsResponseApiModel

    /**
     * This is the only call here whose body is the player-id model rather than the access-token
     * model.
     */
    @POST("loyaltylogin")
    suspend fun loyaltyLogin(@Body loyaltyLoginRequest: LoyaltyPlayerIdRequestApiModel): LoyaltyResponseApiModel

    /**
     * Returns the same model as myZallavex, so one parsing path serves both calls.
     */
    @POST("zallavex")
    suspend fun zallavex(@Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): LoyaltyZallavexResponseApiModel

    /**
     * Same response type as zallavex, but a different path.
     */
    @POST("mypunchcards")
    suspend fun myZallavex(@Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): LoyaltyZallavexResponseApiModel

    /**
     * Activation has its own request model rather than the plain access-token body.
     */
    @POST("punchcardactivate")
    suspend fun punchcardActivate(@Body punchcardActivationAccessTokenRequestApiModel: PunchcardActivationAccessTokenRequestApiModel): LoyaltyPunchcardActivateResponseApiModel

    @POST("rewards")
    suspend fun rewards(@Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): LoyaltyRewardsResponseApiModel

    /**
     * When a Kotlin caller leaves out the category, "earn" is sent as the category query value.
     */
    @POST("offers")
    suspend fun offers(
        @Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel,
        @Query("category") category: String = "earn",
    ): LoyaltyOffersResponseApiModel

    @POST("summary")
    suspend fun summary(@Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): LoyaltySummaryResponseApiModel

    @POST("redeem")
    suspend fun redeem(@Body loyaltyTransactionRequest: LoyaltyTransactionRequestApiModel): LoyaltyTransactionResponseApiModel

    /**
     * The Kotlin name says manual coupon redemption, but the request goes to the "couponstatus"
     * path.
     */
    @POST("couponstatus")
    suspend fun manualCouponRedemption(@Body loyaltyCouponManualRedemptionRequest: LoyaltyCouponManualRedemptionRequest): LoyaltyCouponManualRedemptionResponse

}
