/*
 * Replaces most SurveyManagementFacade calls with no-ops: actions do nothing and getters return
 * null or PhoneNumber. getPageViews and showInviteForName are not overridden, so they still
 * forward to the SurveyManagementContext value passed to the parent constructor.
 */
package com.calbeno.xm.sdk.internal

import android.annotation.SuppressLint
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener
import com.calbeno.xm.sdk.surveymanagement.SurveyManagementContext

@SuppressLint("RestrictedApi")
class SurveyManagementFacadeStub: SurveyManagementFacade(SurveyManagementContext) {
    override fun incrementPageViews() {

    }

    /**
     * Only showSurveyForName is stubbed here; showInviteForName still reaches the context.
     */
    override fun showSurveyForName(name: String) {

    }

    override fun incrementSignificantEventCountWithKey(key: String?) {

    }

    /**
     * Returns null for every contact type.
     */
    override fun getContactDetails(contactType: ContactType?): String? {
        return null
    }

    override fun getAllContactDetails(): Map<ContactType, String>? {
        return null
    }

    /**
     * The return type is non-null, so PhoneNumber is returned whatever was passed to
     * setPreferredContactType, which does nothing here.
     */
    override fun getPreferredContactType(): ContactType {
        return ContactType.PhoneNumber
    }

    override fun setContactDetails(contactType: ContactType?, contactDetails: String?) {

    }

    override fun setPreferredContactType(contactType: ContactType?) {

    }

    override fun resetSignificantEvents() {

    }

    override fun resetSignificantEventCount(key: String?) {

    }

    override fun setSignificantEventCount(key: String?, value: Int) {

    }

    override fun refreshPendingInvites() {

    }

    override fun cancelPendingInvites() {

    }

    override fun setInviteListener(inviteListener: BaseInviteListener?) {

    }

    override fun checkIfEligibleForSurvey() {

    }

    override fun customInviteAccepted() {

    }

    override fun customInviteDeclined() {

    }
}
