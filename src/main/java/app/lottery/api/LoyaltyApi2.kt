package app.lottery.api

import c6.x
import com.va.lottery.model.ChallengesResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import com.va.lottery.model.LoyaltyRespondtochallengePostRequestApiModel
import com.va.lottery.model.SurveyResponseResultApiModel
import f6.a_2
import f6.o_2

public interface LoyaltyApi2 {
    /**
     * Each call sends its request model as the a_2 argument and gets the result wrapped in x.
     */
    @o_2("loyalty/respondtochallenge")
    public suspend fun respondToChallenge(@a_2 loyaltyRespondtochallengePostRequestApiModel: LoyaltyRespondtochallengePostRequestApiModel): x<SurveyResponseResultApiModel>

    @o_2("loyalty/challenges")
    public suspend fun fetchChallenges(@a_2 loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel): x<ChallengesResponseApiModel>
}
