/*
 * Validates survey-management JSON configuration through the base validator's hooks. One hook
 * flags template values such as "<YOUR LOGO FILE NAME>" left in place, another flags missing
 * required fields, and the deprecation hook does nothing. Results are combined with a
 * non-short-circuiting or, so every check runs and the result is true if any check reported a
 * problem.
 */
package com.calbeno.xm.sdk.surveymanagement.configuration

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.calbeno.xm.sdk.common.configuration.BaseConfigurationValidator
import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.configuration.IConfiguration

class SurveyConfigurationValidator() : BaseConfigurationValidator() {


    /**
     * A survey's own notificationType takes precedence, and the top-level value is read only when
     * the survey has no such key. The method returns true only when the resolved value
     * deserializes to CONTACT.
     */
    private fun isContactNotificationType(surveyObj: JsonElement, topLevel: JsonObject): Boolean {
        var ret = false
        surveyObj.asJsonObject["notificationType"]?.let {
            it.let {
                val notificationType = Configuration.gson.fromJson(it, IConfiguration.NotificationType::class.java)
                if (notificationType != null && notificationType === IConfiguration.NotificationType.CONTACT) {
                    ret = true
                }
            }
        } ?: run {
            topLevel["notificationType"]?.let {
                val notificationType = Configuration.gson.fromJson(it, IConfiguration.NotificationType::class.java)
                if (notificationType != null && notificationType === IConfiguration.NotificationType.CONTACT) {
                    ret = true
                }
            }
        }
        return ret
    }

    /**
     * Compares the raw string with the given enum name. A missing key yields false, while CONTACT
     * compared with EXIT_INVITE yields true.
     */
    private fun hasNotificationTypeOtherThan(jo: JsonObject, notificationType: String): Boolean {
        var ret = false
        val elem = jo["notificationType"]
        if (elem != null) {
            if (elem.asString != notificationType) {
                ret = true
            }
        }
        return ret
    }

    override fun containsInappropriateValues(jo: JsonObject): Boolean {
        var ret = false
        ret =
            ret or rejectValueIfEquals(
                jo,
                "notificationType",
                "<CHOOSE AN INVITE MODE FROM THE LIST ON THE CALBENO DEVELOPER PORTAL>",
                inappropriateValueMessage
            )
        // The invite object holds the logo and header values checked next.
        val email = jo.getAsJsonObject("invite")
        ret = ret or rejectValueIfEquals(
            email,
            "logo",
            "<YOUR LOGO FILE NAME>",
            inappropriateValueMessage
        )
        ret = ret or rejectValueIfEquals(
            email,
            "header",
            "<YOUR HEADER FILE NAME>",
            inappropriateValueMessage
        )
        return ret
    }

    override fun requiredFieldsMissing(jo: JsonObject): Boolean {
        var ret = false
        // A missing notificationType is reported here, and the invite check below is then skipped
        // because the helper returns false for an absent key. An EXIT_INVITE type also skips the
        // invite check.
        ret = ret or rejectValueIfNull(jo, "notificationType", missingValueMessage)
        if (hasNotificationTypeOtherThan(
                jo,
                IConfiguration.NotificationType.EXIT_INVITE.name
            )
        ) {
            ret = ret or rejectValueIfNull(jo, "invite", missingValueMessage)
        }
        val surveyMgmt = jo.getAsJsonObject("surveyManagement")
        val rulesEngine = jo.getAsJsonObject("rulesEngine")
        // A rulesEngine object resets ret, so the notificationType and invite findings above no
        // longer count. Only the per-survey checks below can set it again.
        if (rulesEngine != null){
            ret = false
        }
        if (surveyMgmt != null) {
            val surveyArray = surveyMgmt.getAsJsonArray("surveys")
            if (surveyArray != null) {
                // Every survey needs a url. Surveys that resolve to CONTACT also need groupId,
                // campaignId and projectId, the ids the survey configuration parses into its
                // survey id.
                for (s in surveyArray) {
                    ret = ret or rejectValueIfNull(s.asJsonObject, "url", missingValueMessage)
                    if (isContactNotificationType(s, jo)) {
                        ret = ret or rejectValueIfNull(
                                s.asJsonObject,
                                "groupId",
                                missingValueMessage
                        )
                        ret = ret or rejectValueIfNull(
                            s.asJsonObject,
                            "campaignId",
                            missingValueMessage
                        )
                        ret = ret or rejectValueIfNull(
                            s.asJsonObject,
                            "projectId",
                            missingValueMessage
                        )
                    }
                }
            }
        }
        return ret
    }

    /**
     * No fields are treated as deprecated, so no warnings are produced.
     */
    override fun warnOnDeprecatedFields(jo: JsonObject) {
    }

}
