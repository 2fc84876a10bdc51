/*
 * Takes the result of a review-info request and launches the in-app review flow with it.
 * onFinished runs when that flow completes, or at once if the request failed.
 */
package app.helpers

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val onFinished: () -> Unit
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
            // The flow's outcome is not checked, so any completion, including failure, triggers
            // onFinished.
            flow.addOnCompleteListener { _ ->
                onFinished.invoke()
            }
        } else {
            "Error requesting to show In App Review Prompt : ${task.exception}"
            onFinished.invoke()
        }
    }
}
