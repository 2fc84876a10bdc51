/*
 * Submits a challenge's survey answers through the challenges API and emits whether the call
 * succeeded.
 */
package com.va.lottery.feature.loyalty

import app.lottery.api.ChallengesApi
import com.va.lottery.model.SurveyResponseApiModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.emitChallengeSubmitted(
    tokenManager: LoyaltyTokenManager,
    challengesApi: ChallengesApi,
    challengeId: Int,
    survey: SurveyResponseApiModel,
) {
    // The submission runs inside executeWithValidToken, which supplies the key passed on as
    // challengeKey.
    val result =
        tokenManager.executeWithValidToken { key ->
            challengesApi.submitChallengeResult(
                challengeKey = key,
                challengeId = challengeId,
                survey = survey,
            )
        }

    // Only the response's isSuccessful flag is emitted, not its body.
    emit(result.isSuccessful)
}
