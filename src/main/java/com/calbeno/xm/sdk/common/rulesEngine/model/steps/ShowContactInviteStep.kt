/*
 * Shows a contact invite through the story when the story reports the user as eligible, recording
 * the invite first and returning whatever showContactInvite returns. The url, group, project and
 * campaign ids are required, and they also feed hashValues, a list of strings built from the
 * step's configuration.
 */
package com.calbeno.xm.sdk.common.rulesEngine.model.steps

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.Hashable
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes

internal class ShowContactInviteStep : BaseStep(), Hashable {
    init {
        stepName = "showContactInvite"
        failBehavior = FailBehavior.ABORT_STORY
    }

    @SerializedName("url")
    var url: String? = null

    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("projectId")
    var projectId: String? = null

    @SerializedName("campaignId")
    var campaignId: String? = null

    @SerializedName("presentationMode")
    var presentationMode: PresentationModes? = null

    /**
     * The order is fixed: name, fail behavior, url, groupId, campaignId, projectId. A null becomes
     * an empty string, and presentationMode is left out, so steps that differ only in mode give
     * equal lists.
     */
    override fun hashValues(): ArrayList<String> {
        return arrayListOf<String>(
            stepName,
            failBehavior.toString(),
            url ?: "",
            groupId ?: "",
            campaignId ?: "",
            projectId ?: ""
        )
    }

    override suspend fun run(story: IStory): Boolean {
        Logging.log(
            Logging.LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Step %s entered".format(stepName)
        )

        if (story.checkEligibility()) {
            // logInviteShown2 runs before showContactInvite, so the invite is logged even if
            // presenting it returns false.
            story.logInviteShown2(this)
            return story.showContactInvite(this)
        }

        Logging.log(
            Logging.LogLevel.DEBUG,
            LogTags.RULES_ENGINE,
            "Step $stepName failed, not eligible"
        )
        return false
    }

    override fun cancel() {
    }

    override fun requiredValuesMissing(): Boolean {
        val anyNull = !(url != null && groupId != null
                && projectId != null
                && campaignId != null)
        if (anyNull) {
            logWarnings()
        }
        return anyNull
    }

    private fun logWarnings() {
        logWarningIfNull(url, "url")
        logWarningIfNull(groupId, "groupId")
        logWarningIfNull(projectId, "projectId")
        logWarningIfNull(campaignId, "campaignId")
    }
}
