package com.va.lottery.feature.promos

import android.os.Parcelable
import com.va.lottery.data.domain.promos.Promotion
import kotlinx.parcelize.Parcelize

/**
 * Helper result class to give some info about the Promos screen.
 * Title, subtitle and a list of promos, or an error.
 */
@Parcelize
data class PromosResult(
    val pageTitle: String = "",
    val pageSubtitle: String = "",
    val promos: List<Promotion> = emptyList(),
    val error: PromosError? = null
) : Parcelable
