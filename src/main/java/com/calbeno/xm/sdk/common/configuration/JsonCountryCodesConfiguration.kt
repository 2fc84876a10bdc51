/*
 * Builds a country code list and default country from a JSON element, falling back to the shared
 * default country when decoding fails or the data is incomplete. The list is chosen first. The
 * default is then looked up only within that chosen list, and without a match the list's first
 * entry becomes the default.
 */
package com.calbeno.xm.sdk.common.configuration

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags

internal class JsonCountryCodesConfiguration: ICountryCodesConfiguration
{
    override var countryCodes: List<CountryCode> = mutableListOf(CountryCode.defaultCountry)
    override var defaultCountry: CountryCode = CountryCode.defaultCountry

    // The no-argument form keeps the single default country as both the list and the default.
    constructor()

    constructor(json: JsonElement)
    {
        var countryCodesCopy = countryCodes
        var wasDefaultUsed = false

        val codesJson: CountryCodesJson? = try
        {
            Gson().fromJson(json, CountryCodesJson::class.java)
        }
        catch (e: Exception)
        {
            Logging.internalLog(Logging.LogLevel.WARN, LogTags.CONFIG, "Error decoding $json: $e")
            null
        }

        // The codes are only taken when every entry has both a label and a code
        codesJson?.countryCodes?.ifEmpty { null }
            ?.takeIf { codes -> codes.all { !it.label.isNullOrEmpty() && !it.code.isNullOrEmpty() } }
            ?.let {
                countryCodesCopy = it
            } ?: Logging.internalLog(Logging.LogLevel.INFO, LogTags.CONFIG, "[countryCodes] is empty or missing, initialising with default value")

        // A default code that is absent from the chosen list is ignored, so with the fallback list
        // only "1" can match.
        codesJson?.defaultCountryCode?.ifEmpty { null }?.let { defaultCode ->
            countryCodesCopy.find { it.code == defaultCode }?.also {
                defaultCountry = it
                wasDefaultUsed = true
            }
        } ?: Logging.internalLog(Logging.LogLevel.INFO, LogTags.CONFIG, "[defaultCountryCode] is empty, missing or [countryCodes] does not contains country with specified code, initialising with default value")

        countryCodes = countryCodesCopy

        if (!wasDefaultUsed)
            defaultCountry = countryCodes.first()
    }
}
