/*
 * Parcelable error content: header, body and button text, plus an optional integer button icon.
 */
package com.va.lottery.feature.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriroNiaErrorUiModel(
    val headerText: String,
    val bodyText: String,
    val buttonText: String,
    val buttonIcon: Int?
) : Parcelable
