/*
 * Turns every StoryEngineFacade call except runStory into a no-op: actions do nothing and getters
 * return null, zero or PhoneNumber. The StoryEngineContext value is still handed to the parent
 * constructor, and runStory keeps using it.
 */
package com.calbeno.xm.sdk.internal

import android.annotation.SuppressLint
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.rulesEngine.StoryEngineContext

@SuppressLint("RestrictedApi")
class StoryEngineFacadeStub: StoryEngineFacade(StoryEngineContext) {
    override fun incrementPageViews() {

    }

    override fun startRulesEngine() {

    }

    override fun incrementSignificantEventCountWithKey(key: String?) {

    }

    override fun getContactDetails(contactType: ContactType?): String? {
        return null
    }

    override fun getAllContactDetails(): Map<ContactType, String>? {
        return null
    }

    /**
     * The return type is non-null, so a fixed contact type is returned in place of null.
     */
    override fun getPreferredContactType(): ContactType {
        return ContactType.PhoneNumber
    }

    override fun getPageViews(): Int {
        return 0
    }

    override fun setContactDetails(contactType: ContactType?, contactDetails: String?) {

    }

    override fun setPreferredContactType(contactType: ContactType?) {

    }

    override fun reset() {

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

}
