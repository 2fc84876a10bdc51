package resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/** The app's strings by resource id, so view models can build their texts without a Context. */
interface StringResources {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg args: Any): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String
}
