package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.ChallengesResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import com.va.lottery.model.LoyaltyRespondtochallengePostRequestApiModel
import com.va.lottery.model.SurveyResponseResultApiModel
import retrofit2.http.Body
import retrofit2.http.POST

public interface ChallengesApi {
    /**
     * Each call sends its request model as the Body argument and gets the result wrapped in Response.
     */
    @POST("loyalty/respondtochallenge")
    public suspend fun respondToChallenge(@Body loyaltyRespondtochallengePostRequestApiModel: LoyaltyRespondtochallengePostRequestApiModel): Response<SurveyResponseResultApiModel>

    @POST("loyalty/challenges")
    public suspend fun fetchChallenges(@Body loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): Response<ChallengesResponseApiModel>
}
