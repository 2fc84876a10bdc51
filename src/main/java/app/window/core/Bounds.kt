/*
 * Copies a Rect's four edges into read-only fields, so later changes to the Rect do not affect it.
 * Equality needs the same class and equal edges, and hashCode is built from those same edges.
 */
package app.window.core

import android.graphics.Rect

class Bounds(bounds: Rect) {
    val left: Int = bounds.left
    val top: Int = bounds.top
    val right: Int = bounds.right
    val bottom: Int = bounds.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        // For edges 0,0,1,1 the hash works out as ((0·31+0)·31+1)·31+1 = 32.
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
