package com.syvora.sdk.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.RemoteBalanceRepository
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.BalanceResponse
import com.syvora.sdk.model.events.BalanceEventData
import com.syvora.sdk.model.events.NGEvent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * Reads the player's balance from the SDK server and reports it as a BalanceUpdated event, with
 * the amounts in cents like the widget's own balance events.
 */
class RemoteBalanceRepositoryImpl(
    private val apiClient: NgApiClient,
    private val configurationRepository: ConfigurationRepository,
    private val sessionRepository: SessionRepository,
    private val eventRepository: WidgetEventRepository
) : RemoteBalanceRepository {

    override fun request() {
        val configuration = configurationRepository.load() ?: return
        val session = sessionRepository.load() ?: return
        apiClient.get(
            url = configuration.apiServerURL + BALANCE_URL_PATH.format(session.playerID),
            headers = mapOf(KEY_SESSION_TOKEN to session.sessionToken),
            callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.logE(this, "Balance request failure - ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (it.code != 200) {
                            Logger.logE(this, "Balance response code - ${it.code}")
                            return
                        }
                        val balance = try {
                            it.body?.string()?.let { body -> Gson().fromJson(body, BalanceResponse::class.java) }
                        } catch (e: JsonSyntaxException) {
                            Logger.logE(this, e, "Balance response body invalid")
                            null
                        } ?: return
                        eventRepository.store(NGEvent.BalanceUpdated(balance.toEventData(session.currencyCode)))
                    }
                }
            }
        )
    }

    private fun BalanceResponse.toEventData(currency: String): BalanceEventData {
        fun cents(amount: Double) = Math.round(amount * 100).toString()
        fun display(amount: Double) = String.format(Locale.US, "%.2f", amount)
        return BalanceEventData(
            cents(balance),
            cents(bonusMoneyBalance),
            currency,
            display(balance),
            display(bonusMoneyBalance),
            display(realMoneyBalance),
            cents(realMoneyBalance),
            0,
        )
    }

    private companion object {
        const val BALANCE_URL_PATH = "/api/v1/players/%s/balance"
        const val KEY_SESSION_TOKEN = "X-Session-Token"
    }
}
