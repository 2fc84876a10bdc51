/*
 * Survey configuration that Gson deserializes and that also serves country codes. Surveys are
 * looked up by exact name to return their id or URL.
 */
package com.calbeno.xm.sdk.common.configuration

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.utils.Util
import java.io.Serializable

internal class SurveyManagementConfiguration: Serializable, ICountryCodesConfiguration
{
    @SerializedName("defaultCountryCode") private var defaultCountryCode: String? = null

    @SerializedName("countryCodes") override val countryCodes: List<CountryCode> = mutableListOf(CountryCode.defaultCountry)

    @SerializedName("surveys") val surveys: List<MeasureConfigurationInternal> = ArrayList<MeasureConfigurationInternal>()

    fun getAllAvailableSurveyNames(): List<String>
    {
        return if (surveys.isEmpty()) {
            ArrayList()
        } else {
            surveys.map(MeasureConfigurationInternal::name)
        }
    }

    // Resolved on every read: a non-empty defaultCountryCode matching an entry's code wins,
    // otherwise the list's first entry is used. For example, "44" with no "44" entry gives the
    // first entry.
    override val defaultCountry: CountryCode
        get() = (defaultCountryCode?.takeIf(String::isNotEmpty))?.let { code -> countryCodes.find { it.code == code } } ?: countryCodes.first()

    // Returns "" for a blank name or when nothing matches; with duplicate names the first survey
    // wins.
    fun getSurveyIdForName(name: String): String
    {
        var result = ""

        if (!Util.isBlank(name))
        {
            surveys.firstOrNull { name == it.name }?.let {
                result = it.localizedOrDefaultSurveyId
            }
        }

        return result
    }

    // Same lookup as getSurveyIdForName, but returns the survey URL.
    fun getSurveyURLForName(name: String): String
    {
        var result = ""

        if (!Util.isBlank(name))
        {
            surveys.firstOrNull { name == it.name }?.let {
                result = it.url
            }
        }

        return result
    }
}
