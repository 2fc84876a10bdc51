/*
 * Exposes a country code list, its default, and descriptions derived from the list.
 */
package com.calbeno.xm.sdk.common.configuration

internal interface ICountryCodesConfiguration
{
    val countryCodes: List<CountryCode>
    val defaultCountry: CountryCode
    val allCountryCodeDescriptions: List<String>
        get() = countryCodes.map(CountryCode::description)
}
