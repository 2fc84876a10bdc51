package app.util

import androidx.compose.ui.unit.Dp
import app.image.listener.a_2
import e4.d_2
import app.image.ImageFetcher
import l5.f_2
import org.jsoup.nodes.Node
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor
import kotlin.math.min

object CommonUtils {
    /**
     * All five constants equal 0, so they cannot be told apart at runtime.
     */
    const val NONE: Int = 0
    const val DEFAULT: Int = 0
    const val INITIAL: Int = 0
    const val EMPTY: Int = 0
    const val UNSET: Int = 0

    // Null sorts before any value; two nulls are equal.
    fun compareNullable(v: Comparable<Any?>?, w: Comparable<Any?>?): Int {
        if (v === w) return 0
        if (v == null) return -1
        if (w == null) return 1
        return v.compareTo(w)
    }

    // First value in the high 32 bits, second value in the low 32 bits.
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
        val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
        // The mask (0xFFFFFFFF) strips sign extension from val2, which would otherwise fill the
        // high half with ones when val2 is negative.
        return v1 shl 32 or (v2 and (-0x1L ushr 32))
    }

    // Lowers the value by up to 20% at random and scales it by (index + 2) / 3, capped at 2.
    fun randomJitterScale(width: Int, index: Int): Int {
        val jitter = 1.0 - Math.random() * 0.2
        // Example: width 100, index 0 scales by 2/3, giving 53 to 66; from index 4 the factor caps
        // at 2.
        return (width * jitter * min((index + 2) / 3.0f, 2.0f)).toInt()
    }

    /**
     * On a tie the first argument is returned.
     */
    fun maxDp(a: Dp, b: Dp): Comparable<Dp> =
        if (a >= b) a else b

    fun findDecoder(components: a_2, data: Any, source: f_2, mimeType: String?): d_2 {
        // Decoders are tried in list order and the first that accepts wins; throws
        // IllegalStateException when none does.
        return components.d.firstOrNull {
            it.a(source, mimeType)
        } ?: error(
            "$data" + "Unable to decode data. No decoder supports: "
        )
    }

    fun findFetcher(components: a_2, key: Any): ImageFetcher<Any> {
        // A fetcher must accept both the key's class and the key itself; the first match in list
        // order wins.
        return components.c.firstOrNull {
            it.second.isAssignableFrom(key.javaClass)
                    && it.first.matches(key)
        }?.first
            ?: error(key.toString() + "Unable to fetch data. No fetcher supports: ")
    }

    // Depth-first walk that copes with the visitor removing or replacing the current node.
    fun traverse(visitor: NodeVisitor, root: Node) {
        NodeTraversor.traverse(visitor, root)
    }

}
