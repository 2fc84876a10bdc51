package colors

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** The app's colours by resource id, so view models can pick colours without a Context. */
interface ColorResources {
    @ColorInt
    fun getColor(@ColorRes id: Int): Int
}
