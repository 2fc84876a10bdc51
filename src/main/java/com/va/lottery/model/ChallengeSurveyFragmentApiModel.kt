/*
 * Carries five required, non-null values read from the JSON keys id, heading, subheading,
 * image_url and award_amount; generateAdapter = true has Moshi's code generator build its adapter.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ChallengeSurveyFragmentApiModel(
    @Json(name = "id")
    val id: Int,
    
    @Json(name = "heading")
    val heading: String,
    
    @Json(name = "subheading")
    val subheading: String,
    
    @Json(name = "image_url")
    val imageUrl: String,
    
    @Json(name = "award_amount")
    val awardAmount: String
)
