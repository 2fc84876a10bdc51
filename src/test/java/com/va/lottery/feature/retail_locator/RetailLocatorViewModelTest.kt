package com.va.lottery.feature.retail_locator

import analytics.AnalyticsImpl
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.va.lottery.R
import com.va.lottery.StandInRunner
import com.va.lottery.await
import com.va.lottery.clickable
import com.va.lottery.contextStrings
import com.va.lottery.data.api.ApiModule
import com.va.lottery.settle
import com.va.lottery.view.errors.ErrorViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The locator's view model over the real repository and API against the backend stand-in. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class RetailLocatorViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = RetailLocatorViewModel(
        RetailLocatorRepositoryImpl(
            ApiModule.provideRetailLocatorApi(Moshi.Builder().build(), ApiModule.providesMiddlewareOkHttpClient()),
            NetworkAvailabilityServiceImpl(context),
        ),
        contextStrings(context),
        AnalyticsImpl(context),
    )

    private fun search(text: String) = viewModel.run {
        tryRefreshLocationsData(null, null, text)
        settle(10_000) { locationsList != null }
        locationsUiModelList.value
    }

    @Test
    fun cityAndZipSearchesShowTheMatchingRetailers() {
        val byCity = search(" Richmond ")
        assertNull(viewModel.locationsListError.value)
        assertTrue(byCity.isNotEmpty())
        assertTrue(byCity.all { it.addressLine2 == "Richmond" })

        val byZip = search("23219")
        assertTrue(byZip.isNotEmpty())
        assertTrue(byZip.all { it.addressLine4 == "23219" })
        assertEquals("Corner Market", byZip.first { it.locationInfo.id == "R-1001" }.storeName)
    }

    @Test
    fun errorOverlayShowsTheErrorViewWithItsRetryButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val fragment = RetailLocatorFragment().also { it.analytics = AnalyticsImpl(context) }
        val error = mutableStateOf<ErrorViewType?>(ErrorViewType.CONNECTION_ERROR)
        activity.setContentView(ComposeView(activity).apply { setContent { RetailLocatorErrorLambda(error, fragment).invoke(currentComposer, 0) } })
        await { clickable(activity.window.decorView, context.getString(R.string.all_connection_error_try_again)) != null }
    }
}
