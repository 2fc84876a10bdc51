package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.DrawEntriesResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

public interface DrawEntriesApi {
    /**
     * category and resultWithResponseCount go as Query values under the names shown, beside the
     * access-token model.
     */
    @POST("loyalty/DrawEntries")
    public suspend fun fetchDrawEntries(
        @Query("category") category: String,
        @Query("result_with_response_count") resultWithResponseCount: Boolean,
        @Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel
    ): Response<DrawEntriesResponseApiModel>
}
