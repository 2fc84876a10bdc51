/*
 * Runs the primary then the secondary callback, only when shouldInvoke is true.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

fun invokeCallbacks(shouldInvoke: Boolean, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    if(shouldInvoke) {
        onPrimaryAction()
        onSecondaryAction()
    }
}
