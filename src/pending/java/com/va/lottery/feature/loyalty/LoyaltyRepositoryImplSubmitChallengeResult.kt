package com.va.lottery.feature.loyalty

import app.lottery.api.ChallengesApi
import com.va.lottery.model.LoyaltyRespondtochallengePostRequestApiModel
import com.va.lottery.model.SurveyResponseApiModel

/**
 * The token key goes in the access token field; only the survey's items are carried into a new
 * SurveyResponseApiModel.
 */
internal suspend fun ChallengesApi.submitChallengeResult(
    challengeKey: String,
    challengeId: Int,
    survey: SurveyResponseApiModel,
) =
    respondToChallenge(
        loyaltyRespondtochallengePostRequestApiModel =
            LoyaltyRespondtochallengePostRequestApiModel(
                accessToken = challengeKey,
                challengeId = challengeId,
                answer = SurveyResponseApiModel(items = survey.items),
            )
    )
