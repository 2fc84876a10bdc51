/*
 * Forwards each call unchanged to the StoryEngineContext it was built with, adding no checks or
 * state of its own, so null keys or contact types reach the context as given. Every member is open
 * so a subclass can replace it, and StoryEngineFacadeStub overrides all of them except runStory.
 */
package com.calbeno.xm.sdk.internal

import android.annotation.SuppressLint
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.rulesEngine.StoryEngineContext

/**
 * Silences lint's RestrictedApi check for the calls made into the context.
 */
@SuppressLint("RestrictedApi")
open class StoryEngineFacade (val context: StoryEngineContext) {

    open fun incrementPageViews() {
        context.incrementPageViews()
    }

    open fun startRulesEngine() {
        context.startRulesEngine()
    }

    /**
     * StoryEngineFacadeStub does not override this, so on a stub it still calls the context passed
     * to the stub's constructor.
     */
    open fun runStory(name: String) {
        context.runStory(name)
    }

    open fun incrementSignificantEventCountWithKey(key: String?) {
        context.incrementSignificantEventCountWithKey(key)
    }

    open fun getContactDetails(contactType: ContactType?): String? {
        return context.getContactDetails(contactType)
    }

    open fun getAllContactDetails(): Map<ContactType, String>? {
        return context.getAllContactDetails()
    }

    open fun getPreferredContactType(): ContactType {
        return context.getPreferredContactType()
    }

    open fun getPageViews(): Int {
        return context.getPageViews()
    }

    open fun setContactDetails(contactType: ContactType?, contactDetails: String?) {
        context.setContactDetails(contactType, contactDetails)
    }

    open fun setPreferredContactType(contactType: ContactType?) {
        context.setPreferredContactType(contactType)
    }

    open fun reset() {
        context.reset()
    }

    open fun resetSignificantEvents() {
        context.resetSignificantEvents()
    }

    open fun resetSignificantEventCount(key: String?) {
        context.resetSignificantEventCount(key)
    }

    /**
     * The value is passed on as given, and any range rule is left to the context.
     */
    open fun setSignificantEventCount(key: String?, value: Int) {
        context.setSignificantEventCount(key, value)
    }

    open fun refreshPendingInvites() {
        context.refreshPendingInvites()
    }

    open fun cancelPendingInvites() {
        context.cancelPendingInvites()
    }
}
