/*
 * Merges two zallavex API responses into one punchcard list. One response is chosen as the source,
 * and each of its zallavex entries is mapped to a domain punchcard object with its details,
 * punches, type and rewards. The status and errors of both responses are then merged. Missing
 * numbers default to 0 and missing strings to empty, while image URLs and current punches pass
 * through unchanged.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyZallavexResponseApiModel
import com.va.lottery.data.domain.rewards.Punch
import com.va.lottery.data.domain.rewards.PunchDetail
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.data.domain.rewards.PunchcardStartType
import com.va.lottery.data.domain.rewards.PunchcardStatus
import com.va.lottery.data.domain.rewards.PunchcardType
import com.va.lottery.data.domain.rewards.Reward
import datetime.DateUtils
import earnpoints.PunchcardListResponse

// Uses the primary response's zallavex unless it has none, then the fallback's.
fun combineZallavexResponses(
    fallbackResponse: LoyaltyZallavexResponseApiModel,
    primaryResponse: LoyaltyZallavexResponseApiModel
): PunchcardListResponse {
    // A null data, a null zallavex or an empty list in the primary all count as none. If the
    // fallback also has none, data becomes an empty list rather than null.
    val sourceResponse = if (primaryResponse.data?.zallavex.isNullOrEmpty()) {
        fallbackResponse
    } else {
        primaryResponse
    }

    val punchcardObjects = sourceResponse.data?.zallavex?.map { api ->
        val punchDetails = api.punchDetail?.map { detail ->
            PunchDetail(
                detail.id ?: 0,
                detail.maxAllowed ?: 0,
                detail.punches ?: 0,
                detail.label.orEmpty(),
                detail.name.orEmpty(),
                detail.imageUrl
            )
        } ?: emptyList()

        // Published zallavex carry their own punches; others take them from their type.
        val punches = if (PunchcardObject.PunchcardStatusParser.parseStatus(api.status.orEmpty().lowercase()) == PunchcardStatus.PUBLISHED) {
            api.punches?.map { Punch(it) } ?: emptyList()
        } else {
            api.punchcardType?.punches?.map { Punch(it) } ?: emptyList()
        }

        // A missing punchcard type stays null rather than becoming an empty type, and its rewards
        // list defaults to empty.
        val punchcardType = api.punchcardType?.let { typeApi ->
            PunchcardType(
                typeApi.id ?: 0,
                typeApi.status.orEmpty(),
                typeApi.expirationType.orEmpty(),
                typeApi.respondable ?: false,
                typeApi.punches?.map { Punch(it) } ?: emptyList(),
                typeApi.rewards?.map { reward ->
                    Reward(
                        reward.id ?: 0,
                        reward.punches ?: 0,
                        reward.prizeId ?: 0,
                        reward.prizeName.orEmpty(),
                        reward.prizeDescription.orEmpty(),
                        reward.prizeType.orEmpty()
                    )
                } ?: emptyList()
            )
        }

        // Only the exact lowercase string on_acceptance matches; a null, differently cased or
        // other value becomes OTHER.
        val startType = if (api.startType == "on_acceptance") {
            PunchcardStartType.ON_ACCEPTANCE
        } else {
            PunchcardStartType.OTHER
        }

        PunchcardObject(
            api.id ?: 0,
            api.name.orEmpty(),
            api.label.orEmpty(),
            api.heading.orEmpty(),
            api.subheading.orEmpty(),
            api.body.orEmpty(),
            api.subject.orEmpty(),
            api.details.orEmpty(),
            api.description.orEmpty(),
            api.imageUrl,
            api.effectiveEndDate?.let { DateUtils.parseIsoDate(it) },
            api.currentPunches,
            api.requiredPunches ?: 0,
            PunchcardObject.PunchcardStatusParser.parseStatus(api.status.orEmpty().lowercase()),
            punchDetails,
            punches,
            punchcardType,
            startType
        )
    } ?: emptyList()

    // Success needs both responses to succeed, even when only one of them supplied the data.
    // Errors are joined with a space, so a null primary error and a fallback error of timeout give
    // " timeout", and two missing errors give a single space.
    return PunchcardListResponse(
        success = primaryResponse.success && fallbackResponse.success,
        data = punchcardObjects,
        error = primaryResponse.error.orEmpty() + " " + fallbackResponse.error.orEmpty()
    )
}
