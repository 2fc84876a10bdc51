/*
 * Declares two Retrofit suspend GET calls that return a retail location response: one filtered by
 * optional query values, and one that fetches a URL it is given.
 */
package com.va.lottery.data.api.retail_locator

import com.va.lottery.data.api.retail_locator.model.RetailLocatorResponseApiModel

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RetailLocatorApi{

    @GET("api/v1/locations")
    suspend fun getLocations(
        @Query("postal-codes") postalCodes: String? = null,
        @Query("city") city: String? = null,
        @Query("origin") origin: String? = null
    ): RetailLocatorResponseApiModel

    @GET
    suspend fun getSecondPageLocations(
        @Url nextPageUrl: String
    ): RetailLocatorResponseApiModel

}
