/*
 * Carries the navigation arguments of the virtual sports game detail screen and rebuilds them from
 * a Bundle. equals, hashCode and toString all use the same four fields, so instances read from
 * equal bundles compare and hash alike.
 */
package listeners

import android.os.Bundle
import hashing.HashMixer
import androidx.navigation.NavArgs

class VSportsGameDetailArgs(
    @JvmField val isFavorite: Boolean = false,
    @JvmField val startPlaying: Boolean = false,
    @JvmField val deepLinkGameId: Long = 0L,
    @JvmField val deepLinkGameGiid: String? = null,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VSportsGameDetailArgs) {
            return false
        }
        if (isFavorite != other.isFavorite || startPlaying != other.startPlaying || deepLinkGameId != other.deepLinkGameId || deepLinkGameGiid != other.deepLinkGameGiid) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from isFavorite times 31 plus startPlaying, scaled by 31. It then folds
        // deepLinkGameId in through HashMixer.mixLong and adds the giid's hash, or 0 when the giid
        // is null.
        val result = HashMixer.mixLong((startPlaying.hashCode() + isFavorite.hashCode() * 31) * 31, 31, deepLinkGameId)
        val giid = deepLinkGameGiid
        return result + (giid?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("VSportsGameDetailFragmentArgs(isFavorite=")
        sb.append(isFavorite)
        sb.append(", startPlaying=")
        sb.append(startPlaying)
        sb.append(", deepLinkGameId=")
        sb.append(deepLinkGameId)
        sb.append(", deepLinkGameGiid=")
        sb.append(deepLinkGameGiid)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VSportsGameDetailArgs {
            // Set before any read so that values in the bundle are unparcelled with this class's
            // loader.
            bundle.setClassLoader(VSportsGameDetailArgs::class.java.classLoader)
            // A missing key falls back to the constructor's default, so an empty bundle gives
            // false, false, 0L and null.
            return VSportsGameDetailArgs(
                if (bundle.containsKey("isFavorite")) bundle.getBoolean("isFavorite") else false,
                if (bundle.containsKey("startPlaying")) bundle.getBoolean("startPlaying") else false,
                if (bundle.containsKey("deepLinkGameId")) bundle.getLong("deepLinkGameId") else 0L,
                if (bundle.containsKey("deepLinkGameGiid")) bundle.getString("deepLinkGameGiid") else null,
            )
        }
    }
}
