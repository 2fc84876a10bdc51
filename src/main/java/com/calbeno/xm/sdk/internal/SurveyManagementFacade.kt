/*
 * Forwards each call unchanged to the SurveyManagementContext it was built with. Three getters
 * read context properties (pageViews, allContactDetails, preferredContactType) instead of calling
 * methods. Besides counters and contact details, it relays survey and invite display, the invite
 * listener, eligibility checks and the outcome of custom invites. Members are open so
 * SurveyManagementFacadeStub can replace them, and it leaves getPageViews and showInviteForName as
 * they are here.
 */
package com.calbeno.xm.sdk.internal

import android.annotation.SuppressLint
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener
import com.calbeno.xm.sdk.surveymanagement.SurveyManagementContext

@SuppressLint("RestrictedApi")
open class SurveyManagementFacade (val context: SurveyManagementContext) {

    open fun incrementPageViews() {
        context.incrementPageViews()
    }

    /**
     * The stub does not override this, so even a stub reads pageViews from the context given to
     * it.
     */
    open fun getPageViews(): Int {
        return context.pageViews
    }

    open fun showSurveyForName(name: String) {
        context.showSurveyForName(name)
    }

    /**
     * The stub also leaves this as it is, so a stub still asks the context to show the named
     * invite.
     */
    open fun showInviteForName(name: String) {
        context.showInviteForName(name)
    }

    open fun incrementSignificantEventCountWithKey(key: String?) {
        context.incrementSignificantEventCountWithKey(key)
    }

    open fun getContactDetails(contactType: ContactType?): String? {
        return context.getContactDetails(contactType)
    }

    open fun getAllContactDetails(): Map<ContactType, String>? {
        return context.allContactDetails
    }

    open fun getPreferredContactType(): ContactType {
        return context.preferredContactType
    }

    open fun setContactDetails(contactType: ContactType?, contactDetails: String?) {
        context.setContactDetails(contactType, contactDetails)
    }

    open fun setPreferredContactType(contactType: ContactType?) {
        context.setPreferredContactType(contactType)
    }

    open fun resetSignificantEvents() {
        context.resetSignificantEvents()
    }

    open fun resetSignificantEventCount(key: String?) {
        context.resetSignificantEventCount(key)
    }

    open fun setSignificantEventCount(key: String?, value: Int) {
        context.setSignificantEventCount(key, value)
    }

    open fun refreshPendingInvites() {
        context.refreshPendingInvites()
    }

    open fun cancelPendingInvites() {
        context.cancelPendingInvites()
    }

    /**
     * A null listener is passed through to the context unchanged.
     */
    open fun setInviteListener(inviteListener: BaseInviteListener?) {
        context.setInviteListener(inviteListener)
    }

    open fun checkIfEligibleForSurvey() {
        context.checkIfEligibleForSurvey()
    }

    open fun customInviteAccepted() {
        context.customInviteAccepted()
    }

    open fun customInviteDeclined() {
        context.customInviteDeclined()
    }
}
