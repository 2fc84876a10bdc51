/*
 * Reports the current enabled value through onChange on first composition and again on each key
 * change.
 */
package com.va.lottery.feature.rewards.earn_points.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun OnChangeEffect(key: Any?, onChange: (Boolean) -> Unit, enabled: Boolean) {
    // A change in enabled alone, with the same key, is not reported.
    LaunchedEffect(key1 = key){
        onChange(enabled)
    }
}
