package com.va.lottery.feature.loyalty

import app.lottery.api.ChallengesApi
import com.va.lottery.model.LoyaltyRespondtochallengePostRequestApiModel
import com.va.lottery.model.SurveyResponseApiModel

/**
 * The token key goes in the hash field; only the survey's items are carried into a new
 * SurveyResponseApiModel.
 */
private suspend fun ChallengesApi.submitChallengeResult(
    challengeKey: String,
    challengeId: Int,
    survey: SurveyResponseApiModel,
) =
    respondToChallenge(
        body =
            LoyaltyRespondtochallengePostRequestApiModel(
                hash = challengeKey,
                id = challengeId,
                result = SurveyResponseApiModel(items = survey.items),
            )
    )
