package com.calbeno.xm.sdk.surveymanagement

import android.app.Application
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener
import com.calbeno.xm.sdk.predictive.tracker.PersistedState
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.surveymanagement.listener.InviteListenerRegistry
import com.calbeno.xm.sdk.surveymanagement.services.SurveyManagementExitServiceClient
import com.calbeno.xm.sdk.surveymanagement.services.SurveyNotificationService
import com.calbeno.xm.sdk.surveymanagement.util.SMUserSamplingSelection

object SurveyManagementContext {
    private var application: Application? = null
    private var trackingContext: TrackingContext? = null
    private var configuration: IConfiguration? = null

    /** Return the tracking context set for this context, or the shared instance if none was set  */
    fun getTrackingContext(): TrackingContext {
        return trackingContext ?: TrackingContext.getInstance()
    }

    fun prepare(application: Application): Boolean {
        SurveyManagementContext.application = application
        return true
    }

    /** Set the configuration for the tracking context  */
    fun setConfiguration(configuration: IConfiguration?) {
        if (configuration != null) {
            val context = getTrackingContext()
            context.update(application, configuration)
            context.setExitSurveyServiceClient(SurveyManagementExitServiceClient())
            context.setUserSamplingSelection(SMUserSamplingSelection(application, configuration))
            context.setNotificationServiceImpl(
                SurveyNotificationService(
                    application, context.stringsProvider
                )
            )
            SurveyManagementContext.configuration =
                configuration
        }
    }

    fun getConfiguration(): IConfiguration? {
        return configuration
    }

    /** Return all of the configured contact details  */
    val allContactDetails: Map<ContactType, String>
        get() = getTrackingContext().configuration.allContactDetails

    /** Return the configured preferred contact type  */
    val preferredContactType: ContactType
        get() = getTrackingContext().configuration.preferredContactType

    /**
     * Set the preferred contact type from among the contact type options provided to the sdk
     *
     * @param contactType The contact type to set preferred
     */
    fun setPreferredContactType(contactType: ContactType?) {
        getTrackingContext().configuration.preferredContactType = contactType
    }

    /** Refresh any pending invites  */
    fun refreshPendingInvites() {
        getTrackingContext().refreshPendingInvites()
    }

    fun cancelPendingInvites() {
        getTrackingContext().cancelPendingInvites()
    }

    /**
     * Set the value of a significant event count to the desired value.
     *
     * @param eventKey   the key for the significant event whose count is to be set
     * @param eventCount the value to set the significant event count to
     */
    fun setSignificantEventCount(eventKey: String?, eventCount: Int) {
        val context = getTrackingContext()
        context.setSignificantEventCount(eventKey, eventCount)
    }

    /**
     * Increment the count for a significant event
     *
     * @param eventKey the key for the significant event
     */
    fun incrementSignificantEventCountWithKey(eventKey: String?) {
        getTrackingContext().incrementSignificantEventsCountWithKey(eventKey)
    }

    /**
     * Reset the count for a significant event
     *
     * @param eventKey the key for the significant event
     */
    fun resetSignificantEventCount(eventKey: String?) {
        getTrackingContext().resetSignificantEventCount(eventKey)
    }

    /** Reset the count of all of the significant events  */
    fun resetSignificantEvents() {
        getTrackingContext().resetSignificantEvents()
    }

    /**
     * Register a listener to respond to invites (see [BaseInviteListener])
     *
     * @param inviteListener The listener to respond to invites
     */
    fun setInviteListener(inviteListener: BaseInviteListener?) {
        InviteListenerRegistry.setInviteListener(inviteListener)
    }

    fun showInviteForName(name: String) {
        getTrackingContext().triggerInvitation(name)
    }


    fun showSurveyForName(name: String) {
        getTrackingContext().triggerSurveyForName(name)
    }

    /** The custom invite was declined  */
    fun customInviteDeclined() {
        getTrackingContext().declineInvitation()
    }

    /** The custom invite was accepted  */
    fun customInviteAccepted() {
        getTrackingContext().customInviteAccepted()
    }

    /**
     * Get the contact details for a given contact type
     *
     * @param contactType the contact type to get details on
     * @return the contact details for the contact type
     */
    fun getContactDetails(contactType: ContactType?): String? {
        return getTrackingContext().configuration.getContactDetails(contactType)
    }

    /**
     * Set the contact details for a given contact type
     *
     * @param contactType    the contact type to update details for
     * @param contactDetails the contact details to add for the provided type
     */
    fun setContactDetails(contactType: ContactType?, contactDetails: String?) {
        getTrackingContext().configuration.setContactDetails(
            contactType,
            contactDetails
        )
    }

    /** Increment the page view count  */
    fun incrementPageViews() {
        getTrackingContext().incrementPageViews()
    }

    /**
     * Get the page views for the current user session
     *
     * @return The number of page views for the user session
     */
    val pageViews: Int
        get() = getTrackingContext().pageViews

    /** Check the tracker state  */
    fun checkIfEligibleForSurvey() {
        getTrackingContext().checkState()
    }

    /**
     * Get the state for the current measure
     *
     * @return The state for the current measure
     */
    fun getState(): PersistedState {
        return getTrackingContext().state
    }

    fun setTrackingContext(newTrackingContext: TrackingContext) {
        trackingContext = newTrackingContext
    }
}
