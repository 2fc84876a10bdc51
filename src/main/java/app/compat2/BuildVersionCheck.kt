/*
 * Tells whether the device runs a pre-release build whose codename is at or past a given one,
 * ranking BAKLAVA above all other codenames; loading the object also queries SDK extension
 * versions.
 */
package app.compat2

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildVersionCheck {

    @JvmField
    val baseVersion: Int = 0

    // Extension versions are queried when the class loads on API 30 and above; the results are not kept.
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * Release builds ("REL") give false. Otherwise, when neither codename is BAKLAVA, the
     * uppercased names compare alphabetically: build "Tiramisu" against "S" is true, while build
     * "VanillaIceCream" against "Baklava" is false even though V sorts after B.
     */
    @JvmStatic
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        if ("REL" == buildCodename) {
            return false
        }
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        val locale = Locale.ROOT
        val upperBuildCodename = buildCodename.uppercase(locale)
        val isBuildBaklava = upperBuildCodename == "BAKLAVA"
        var buildCodenameIndex = if (isBuildBaklava) 0 else null
        val upperCodename = codename.uppercase(locale)
        var codenameIndex = if (upperCodename != "BAKLAVA") null else 0
        if (buildCodenameIndex != null && codenameIndex != null) {
            return buildCodenameIndex.toInt() >= codenameIndex
        } else if (buildCodenameIndex == null && codenameIndex == null) {
            val buildCodenameToCompare = buildCodename.uppercase(locale)
            val codenameToCompare = codename.uppercase(locale)
            return buildCodenameToCompare.compareTo(codenameToCompare) >= 0
        } else {
            return buildCodenameIndex != null
        }
    }
}
