package com.calbeno.xm.sdk.common.configuration

import com.google.gson.annotations.SerializedName

/**
 * The country codes part of a configuration as the JSON has it.
 */
internal class CountryCodesJson {
    @SerializedName("countryCodes") val countryCodes: List<CountryCode>? = null
    @SerializedName("defaultCountryCode") val defaultCountryCode: String? = null
}
