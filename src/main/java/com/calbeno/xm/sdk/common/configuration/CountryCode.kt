/*
 * Holds a country's label and dialing code, which Gson fills from the "label" and "code" keys. It
 * derives a +-prefixed form of the code that is shown as "label (+code)".
 */
package com.calbeno.xm.sdk.common.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal class CountryCode : Serializable {
    @SerializedName("label") var label: String? = null
    @SerializedName("code") var code: String? = null

    constructor()

    constructor(l: String, c: String) {
        label = l
        code = c
    }

    /**
     * For the default country this yields "United States / Canada (+1)".
     */
    val description: String get() = "$label ($appropriateCode)"

    /** Code starting with + */
    val appropriateCode: String? get() = normalizeCode(code)

    companion object {
        // Shared fallback used by both configurations when no valid list or default code is given.
        val defaultCountry = CountryCode("United States / Canada", "1")
    }

    private fun startsWithDialPrefix(code: String): Boolean = listOf("+", "00", "011", "010").any { prefix -> code.startsWith(prefix) }

    private fun startsWithPlus(code: String?): Boolean = code?.startsWith("+") ?: false

    /**
     * Puts a + in front of a bare code and replaces a leading international call prefix (00, 011, 010) with +
     */
    private fun normalizeCode(code: String?): String? = if (code == null) null
                                                        else
                                                        {
                                                            // Examples: "0044" becomes "+44"; "01133" becomes
                                                            // "+33" because ^00 does not match but ^011 does;
                                                            // "+44" is kept; a bare "44" becomes "+44".
                                                            if (startsWithDialPrefix(code))
                                                            {
                                                                if (startsWithPlus(code)) code
                                                                else code.replace(Regex("^00|^011|^010"), "+")
                                                            }
                                                            else "+$code"
                                                        }
}
