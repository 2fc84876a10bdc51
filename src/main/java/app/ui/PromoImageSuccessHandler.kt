/*
 * Writes to one shared state: kind 0 stores false once an image loads successfully, and other
 * kinds store the given CouponItem; a mismatched value type throws ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import coupons.CouponItem

class PromoImageSuccessHandler(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any, kotlin.Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as AsyncImagePainter.State.Success
                this.state.value = false
            }
            else -> {
                value as CouponItem
                this.state.value = value
            }
        }
    }
}
