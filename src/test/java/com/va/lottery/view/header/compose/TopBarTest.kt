package com.va.lottery.view.header.compose

import app.di4.SingletonComponentImpl
import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.domain.WidgetEventRepository
import com.va.lottery.AppRunner
import com.va.lottery.LotteryApplication
import com.va.lottery.await
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.robolectric.RuntimeEnvironment

/**
 * The top bar's balance and cart badge from the player SDK's widget events (J4), through the app's
 * own objects: its application registers the SDK's event handler, which fills the datastore that
 * the top bar's view model watches. No screen is started.
 */
@RunWith(AppRunner::class)
class TopBarTest {
    private val app = RuntimeEnvironment.getApplication() as LotteryApplication
    private val component = app.generatedComponent() as SingletonComponentImpl

    /** The player SDK's widget sends an event, as its page does through the script bridge. */
    private fun widgetEvent(json: String) {
        val sdk = Class.forName("com.syvora.sdk.NGCoreImpl")
        val koin = sdk.getMethod("getKoin").invoke(sdk.getField("INSTANCE").get(null)) as KoinApplication
        koin.koin.get<WidgetEventRepository>().store(WebViewEventsConvertor().toDomain(json))
    }

    @Test
    fun showsTheBalanceAndCartCountThePlayerSdkReports() {
        val login = component.loginRepository.get()
        // The arguments ViewModelComponentImpl gives it.
        val topBar = LotteryTopAppBarViewModel(component.analytics.get(), component.ratingRepository.get(), login,
            component.loyaltyRepository.get(), component.datastore.get())
        runBlocking { login.requestLogin("jane.doe", "Lucky#2025", null).single() }
        val signedIn = { topBar.authState.value as? AuthState.Authenticated }
        await { signedIn() != null }
        assertEquals("$42.50", signedIn()?.balance)

        widgetEvent("""{"eventName":"mwc.shoppingCartStatusUpdated","eventData":{"IsError":false,"NumberOfItems":3}}""")
        widgetEvent("""{"eventName":"mwc.onBalanceUpdated","eventData":{"Balance":"1234","BonusBalance":"0","Currency":"USD","DisplayBalance":"12.34","DisplayBonusBalance":"0.00","DisplayRealBalance":"12.34","RealBalance":"1234"}}""")
        await { signedIn()?.cartItemCount == 3 && signedIn()?.balance == "$12.34" }
    }
}
