package com.va.lottery.data.api.foresee

import org.json.JSONObject
import retrofit2.http.GET

/** Retrofit service for fetching the ForeSee configuration. */
interface ForeSeeConfigApi {
    /** Retrieve ForeSee configurations. */
    @GET("mobileapp/foresee_configuration_android.json")
    suspend fun getForeSeeConfig(): JSONObject
}
