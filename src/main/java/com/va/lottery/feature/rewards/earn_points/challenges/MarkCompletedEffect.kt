/*
 * Sets completedState to true when markCompleted holds at launch; it never resets it to false.
 */
package com.va.lottery.feature.rewards.earn_points.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun MarkCompletedEffect(key:Any, markCompleted: Boolean, completedState: MutableState<Boolean>) {
	// The effect restarts only when key changes, so a later markCompleted change under the same
	// key is ignored.
	LaunchedEffect(key1 = key, block = {
		if (markCompleted) {
			completedState.value = true
		}
	})
}
