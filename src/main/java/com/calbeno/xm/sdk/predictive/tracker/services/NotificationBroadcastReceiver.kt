package com.calbeno.xm.sdk.predictive.tracker.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext

/**
 * A dismissed invite notification declines the invite; a dismissed survey notification cancels
 * the invite in progress.
 */
internal class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.calbeno.xm.sdk.EXIT_INVITE_NOTIFICATION_DELETED_ACTION" -> TrackingContext.getInstance().declineInvitation()
            "com.calbeno.xm.sdk.EXIT_SURVEY_NOTIFICATION_DELETED_ACTION" -> TrackingContext.getInstance().cancelPendingInvites()
        }
    }
}
