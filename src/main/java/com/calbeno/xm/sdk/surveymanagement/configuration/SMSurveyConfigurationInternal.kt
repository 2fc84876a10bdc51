/*
 * Extends the measure configuration with survey-management choices. The presentation mode selects
 * a modal or full-screen survey activity and the matching notification worker. A survey id is
 * derived either from the contact ids or from the survey URL, and any failure along the way falls
 * back to the configured name.
 */
package com.calbeno.xm.sdk.surveymanagement.configuration

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes
import com.calbeno.xm.sdk.surveymanagement.survey.SMFullScreenActivity
import com.calbeno.xm.sdk.surveymanagement.survey.SMModalActivity
import com.calbeno.xm.sdk.surveymanagement.tasks.SMModalNotificationWorker
import com.calbeno.xm.sdk.surveymanagement.tasks.SMNotificationWorker
import com.calbeno.xm.sdk.surveymanagement.view.SMContactInfoTextView
import java.net.URL
import java.util.Locale

open class SMSurveyConfigurationInternal : MeasureConfigurationInternal() {

    override fun getSurveyActivityClass(): Class<*> {
        // Any mode other than MODAL, including null, gets the full-screen activity, and the worker
        // choice below follows the same rule.
        return if (presentationMode == PresentationModes.MODAL) {
            SMModalActivity::class.java
        } else {
            SMFullScreenActivity::class.java
        }
    }

    override fun getNotificationWorkerClass(): Class<*> {
        if (presentationMode == PresentationModes.MODAL) {
            return SMModalNotificationWorker::class.java
        }
        return SMNotificationWorker::class.java
    }

    override fun getContactInfoTextViewClass(): Class<*> {
        return SMContactInfoTextView::class.java
    }

    /**
     * notificationType must be non-null here, or the !! throws before any fallback is reached.
     * CONTACT configurations build the id from groupId, projectId and campaignId, while all other
     * types read it from url.
     */
    override fun getLocalizedOrDefaultSurveyId(): String {

        // handle contact type first
        if (notificationType!!.equals(IConfiguration.NotificationType.CONTACT)) {

            // check if we have all we need to construct a surveyId
            try {
                // Each id is parsed with toInt, so a non-numeric or empty value throws
                // NumberFormatException, which is logged and leads to name. On success the
                // formatted text is upper-cased with Locale.ROOT.
                return "".format(
                    groupId.toInt(),
                    projectId.toInt(),
                    campaignId.toInt())
                    .uppercase(Locale.ROOT)
            } catch (e: NumberFormatException) {
                Logging.log(
                    Logging.LogLevel.WARN,
                    LogTags.TRIGGER_CODE,
                    "Error constructing surveyId: $e"
                )
            }

            // default to name
            return name
        } else {

            // try to parse surveyId from URL
            try {

                // A null or malformed url throws here, and the catch below logs it and returns
                // name.
                val mURL = URL(url)

                // preferred mechanism is from query parameter
                var surveyId = getQueryParameter(mURL,"")

                // failing that, try to extract from path
                if (surveyId.isNullOrEmpty()) {
                    // When the query gives no value, the last path segment is used instead: path
                    // /surveys/abc yields abc, which is returned as ABC. An empty path, or one
                    // ending in a slash, yields an empty id and so falls back to name.
                    var path = mURL.path
                    // keep only the part of the path after the "/" found
                    val idx = path.lastIndexOf("/")
                    if (idx != -1) {
                        path = path.substring(idx + 1, path.length)
                    }
                    surveyId = path
                }

                if (surveyId != null && surveyId.length > 0) return surveyId.uppercase(
                    Locale.ROOT
                )
            } catch (e: Exception) {
                Logging.log(
                    Logging.LogLevel.WARN,
                    LogTags.TRIGGER_CODE,
                    "Error parsing URL for surveyId $e"
                )
            }

            // default to name
            return name
        }
    }

}
