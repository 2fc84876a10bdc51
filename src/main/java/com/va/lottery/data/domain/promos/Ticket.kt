/*
 * Holds one promotion ticket's id, name and price as strings.
 */
package com.va.lottery.data.domain.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ticket(
    val id: String = "", val name: String = "", val price: String = ""
) : Parcelable
