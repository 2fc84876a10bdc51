/*
 * Reports device and build details from android.os.Build and joins them into a user agent string.
 */
package com.syvora.sdk.device

import android.os.Build
import com.syvora.sdk.domain.SdkController

internal class SdkControllerImpl : SdkController {

    override val brandName: String get() = Build.BRAND

    override val deviceName: String get() = Build.MODEL

    override val androidVersion: String get() = Build.VERSION.RELEASE

    override val sdkVersion: String get() = "2.2.25"

    /**
     * Rebuilt on each read. With release 13, model M1 and brand b, it yields "User agent: Android
     * 13, device = M1, sdk = 2.2.25, brand = b".
     */
    override val userAgent: String
        get() = String.format(
            agentPattern,
            androidVersion,
            deviceName,
            sdkVersion,
            brandName
        )

    companion object {

        const val agentPattern =
            "User agent: Android %s, device = %s, sdk = %s, brand = %s"
    }
}
