package com.calbeno.xm.sdk

import android.app.Activity
import android.widget.Button
import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.utils.ConfigJsonValidator
import com.google.gson.JsonParser
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration
import com.calbeno.xm.sdk.predictive.R
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.service.Callback
import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient.ValidationResult
import com.calbeno.xm.sdk.surveymanagement.services.SurveyManagementExitServiceClient
import com.calbeno.xm.sdk.internal.BaseProduct
import com.calbeno.xm.sdk.predictive.tracker.app.invite.InviteActivity
import com.calbeno.xm.sdk.surveymanagement.survey.SMFullScreenActivity
import com.va.lottery.BackendStandIn
import com.va.lottery.await
import com.va.lottery.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The survey SDK as LotteryApplication starts it, with its configuration from the stand-in
 * (files/sites/YOUR_CALBENO_SITE_KEY/live/msdk-config.json): its story asks for an invite once
 * the app event "ticket_checked" has happened twice, then for its survey once the invite is accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreTest {

    /** The SDK reads its environment once, so whichever test reaches it first must have set it. */
    @Before
    fun pointTheSdkAtTheStandIn() {
        System.setProperty("calbeno.environment", "DEV")
        System.setProperty("calbeno.server.url", BackendStandIn.start())
    }

    @Test
    fun rulesEngineShowsTheInviteOnceItsCriteriaAreMetAndTheSurveyOnAccept() {
        val server = BackendStandIn.start()
        System.setProperty("calbeno.environment", "DEV")
        System.setProperty("calbeno.server.url", server)
        val application = RuntimeEnvironment.getApplication()

        Core.setDebugLogEnabled(false)
        Core.setConfigurationContainer("live")
        Core.startWithSiteKey(application, "YOUR_CALBENO_SITE_KEY")
        Robolectric.buildActivity(Activity::class.java).setup()
        await { BaseProduct.isCoreStarted() }

        StoryEngine.incrementSignificantEventCountWithKey("ticket_checked")
        settle(3_000) { false }
        assertNull(shadowOf(application).peekNextStartedActivity())

        StoryEngine.incrementSignificantEventCountWithKey("ticket_checked")
        await { shadowOf(application).peekNextStartedActivity() != null }
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, intent.component?.className)

        // Accepting the invite closes it; the story goes on to its survey.
        val invite = Robolectric.buildActivity(InviteActivity::class.java, intent).setup()
        invite.get().findViewById<Button>(R.id.EXP_button_one).performClick()
        assertTrue(invite.get().isFinishing)
        invite.pause().stop().destroy()
        await { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(SMFullScreenActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
    }

    @Test
    fun storiesAfterAnUnknownKeyOrStepAreStillRead() {
        val json = """{"version": 2, "stories": [
            {"name": "a", "note": "new", "repeatAfter": "30d", "steps": []},
            {"name": "b", "repeatAfter": "30d", "steps": [{"stepName": "notYetKnown"}]},
            {"name": "c", "repeatAfter": "30d", "steps": []}]}"""
        val rulesEngine = Configuration.gson.fromJson(json, RulesEngineConfiguration::class.java)
        // The story with the unknown step is dropped, the ones around it are kept.
        assertEquals(listOf("a", "c"), rulesEngine.stories.map { it.name })
    }

    @Test
    fun storiesAfterOneThatFailsToParseAreStillRead() {
        val json = """{"version": 2, "stories": [
            {"name": "a", "repeatAfter": "30d", "steps": []},
            {"name": "b", "repeatAfter": "soon", "steps": []},
            {"name": "c", "repeatAfter": "30d", "steps": []}]}"""
        val rulesEngine = Configuration.gson.fromJson(json, RulesEngineConfiguration::class.java)
        // Only the story whose value fails to parse is dropped.
        assertEquals(listOf("a", "c"), rulesEngine.stories.map { it.name })
    }

    @Test
    fun configurationValuesOfTheWrongKindAreReportedNotThrown() {
        val json = JsonParser.parseString("""{"count": "ten", "limits": {"max": 3}}""").asJsonObject
        assertTrue(ConfigJsonValidator.logIfIntegerMismatch(json, "count", 10, "count is not 10"))
        assertTrue(ConfigJsonValidator.logIfIntegerMismatch(json, "limits", 3, "limits is not 3"))
        assertTrue(ConfigJsonValidator.logIfJsonStringMismatch(json, "limits", "3", "limits is not \"3\""))
    }

    @Test
    fun contactInviteReportsARequestThatCannotBeBuilt() {
        val measure = MeasureConfigurationInternal().apply { url = "https://surveys.example/%q" }
        var failure: Throwable? = null
        SurveyManagementExitServiceClient().initializeContactNotification("a@b.example", ContactType.Email, null,
            TrackingContext.getInstance(), measure, object : Callback<ValidationResult> {
                override fun onComplete(result: ValidationResult) {}
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
        assertNotNull(failure)
    }
}
