package rewards

import androidx.annotation.StringRes

/**
 * A string resource id together with the arguments used to format it.
 */
data class RewardsStringTemplate(
    @StringRes val stringResId: Int,
    val formatArgs: List<Any>
) {
    /**
     * Shorthand for a resource that takes no format arguments.
     */
    constructor(@StringRes stringResId: Int) : this(stringResId, emptyList())
}
