/*
 * Turns claim-info, promo-entry and barcode-validation calls into cold flows, each emitting one
 * result object per collection. Each flow reads session or loyalty data, calls the tickets or
 * content API, and maps the response into a result. A trailing catch maps network and HTTP
 * failures from that work into error values, so collectors get a value instead of an exception
 * from those calls. For IOExceptions, the connectivity monitor is checked at the time of failure
 * to tell a timeout from a missing network. Nothing is cached, so every collection repeats the
 * requests.
 */
package com.va.lottery.feature.ticket_scanner

import app.prironia.EnterPromosResult
import app.prironia.PriroNiaRepository
import results.ContentResult
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import barcode.LoyaltyBarcodeValidationResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.va.lottery.data.api.promos.model.PromosSecondChanceRequestApiModel
import com.va.lottery.data.api.promos.model.PromosSecondChanceResponseApiModel
import com.va.lottery.data.api.promos.model.PromosSecondChanceResponseApiModelJsonAdapter
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.tickets.TicketsApi
import com.va.lottery.data.api.tickets.model.BarcodeValidationWithLoyaltyRequestApiModel
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoState
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import loyalty.ui.LoyaltyDataSource
import retrofit2.HttpException

/**
 * Holds no mutable state of its own; each flow reads the session store and the loyalty sources
 * again each time it is collected.
 */
class PriroNiaRepositoryImpl(
    private val ticketsApi: TicketsApi,
    private val sitecoreApi: SitecoreApi,
    private val connectivity: NetworkMonitor,
    private val session: DataStore,
    private val moshi: Moshi,
    private val loyaltyRepository: LoyaltyTokenManager,
    private val loyaltyState: LoyaltyDataSource
) : PriroNiaRepository {

    /**
     * Inclusive range of responseId values, 300 through 399, that enterPromo treats as actionable
     * when they arrive in a 400 error body.
     */
    private val redirectCodes = 300..399

    /**
     * Emits the content when both the response and its content are non-null; a null response or
     * null content emits ClaimInfoEmptyState instead.
     */
    override fun fetchClaimInfo(): Flow<ContentResult> = flow {
        val text = sitecoreApi.getClaimInfo()
        if (text?.content != null) emit(
            ContentResult(
                text.content
            )
        )
        else emit(ContentResult(state = ClaimInfoState.ClaimInfoEmptyState.INSTANCE))
    }.catch { cause ->
        val state = when (cause) {
            is IOException -> {
                // An IOException maps to the error state only while a connection is reported. With
                // no connection it maps to ClaimInfoLoadedState, which the claim info screen shows as
                // the connection error.
                if (connectivity.isConnected()) ContentResult(
                    state = ClaimInfoState.ClaimInfoErrorState.INSTANCE
                ) else ContentResult(state = ClaimInfoState.ClaimInfoLoadedState.INSTANCE)
            }

            is HttpException -> ContentResult(state = ClaimInfoState.ClaimInfoEmptyState.INSTANCE)
            else -> ContentResult(state = ClaimInfoState.ClaimInfoErrorState.INSTANCE)
        }
        // The catch emits the mapped state as the flow's only value, because the upstream block
        // stopped at the failure before emitting.
        emit(state)
    }

    /**
     * Sends the barcode with the stored player id and session token; a result carrying a null
     * error means the entry was accepted.
     */
    override fun enterPromo(code: String, promoId: String): Flow<EnterPromosResult> = flow {
        val memberId = session.getPlayerId()
        val token = session.getSessionToken()
        val text = ticketsApi.enterPromo(
            PromosSecondChanceRequestApiModel(
                barcode = code,
                promoId = promoId,
                playerId = memberId,
                sessionToken = token
            )
        )
        val returnedId = text.responseId
        if (returnedId == null) {
            emit(EnterPromosResult(ScanError.CancelledApiError))
            return@flow
        }
        // Only responseId 0 counts as success: 0 emits a null error, while 5 or -1 emits
        // CancelledApiError, as a missing id does above.
        val code2 = if (returnedId == 0) null else ScanError.CancelledApiError
        emit(EnterPromosResult(code2))
    }.catch { ex ->
        val result = when (ex) {
            is IOException -> EnterPromosResult(
                if (connectivity.isConnected()) ScanError.TimeoutApiError
                else ScanError.NetworkApiError
            )
            is HttpException -> {
                // Only a 400 with an error body is parsed; any other status, or a 400 without a
                // body, gives UnknownApiError.
                val userEx = if (ex.code() == 400 && ex.response()?.errorBody() != null) {
                    try {
                        val adapter: JsonAdapter<PromosSecondChanceResponseApiModel> =
                            PromosSecondChanceResponseApiModelJsonAdapter(moshi)
                        // A null body text becomes an empty string, and any exception from reading
                        // or parsing falls to the catch below as UnknownApiError.
                        val errorBody = ex.response()?.errorBody()?.string().orEmpty()
                        val result = adapter.fromJson(errorBody)
                        // A missing result or id defaults to 0, which lies outside 300..399 and so
                        // maps to UnknownApiError; an id of 302 instead yields the actionable
                        // error carrying the server's message.
                        val responseId = result?.responseId ?: 0
                        if (responseId in redirectCodes) {
                            EnterPromosResult(
                                ScanError.SecondChanceActionableApiError(
                                    result?.message.toString()
                                )
                            )
                        } else {
                            EnterPromosResult(ScanError.UnknownApiError)
                        }
                    } catch (e: Exception) {
                        EnterPromosResult(ScanError.UnknownApiError)
                    }
                } else {
                    EnterPromosResult(ScanError.UnknownApiError)
                }
                userEx
            }
            else -> EnterPromosResult(ScanError.TimeoutApiError)
        }
        // Failures that are neither IOException nor HttpException are reported as TimeoutApiError.
        emit(result)
    }

    /**
     * Sends the barcode, with or without loyalty credentials, and turns the response into either
     * an error result or a prize result.
     */
    override fun validateBarcode(barcode: String): Flow<LoyaltyBarcodeValidationResult> = flow {

        val memberId = session.getPlayerId()
        // Reads the current loyalty UI state once; only a Success state supplies a points balance,
        // and any other state leaves it null.
        val loyaltyState = loyaltyState.getUiState().value
        val pointsBalance = (loyaltyState as? LoyaltyUiState.Success)?.userInfo?.points?.balance
        
        // A loyalty token is only requested for users with a member id
        val token = if (memberId != null) {
            // A failed token fetch is swallowed and leaves an empty token, so validation still
            // goes ahead.
            try {
                loyaltyRepository.getValidToken(false).accessToken
            } catch (e: Throwable) {
                ""
            }
        } else {
            ""
        }
        // Depending on the points balance, verified users validate the ticket
        // without loyalty credentials
        val shouldUseLoyalty = if (pointsBalance != null && pointsBalance >= BigDecimal(10000) && session.isLoggedIn()) {
            // Credentials are dropped only when the balance is known, at least 10000 (the points
            // limit, as the scanner's view model reads it) and the player is logged in.
            false
        } else {
            // A balance of 9999, an unknown balance or a logged-out player all keep the loyalty
            // credentials.
            true
        }
        // When credentials are dropped, both the token and the player id are sent as empty
        // strings, even if a token was fetched above.
        val text = ticketsApi.validateBarcodeWithLoyalty(
            BarcodeValidationWithLoyaltyRequestApiModel(
                cheetahAccessToken = if (shouldUseLoyalty) token.orEmpty() else "",
                playerId = if (shouldUseLoyalty) memberId.orEmpty() else "",
                barcode = barcode
            )
        )
        // A non-empty error string takes precedence over any prize data in the same response.
        if (with(text.error) { this != null && isNotEmpty() }) {
            val error = ScanError.ValidationApiError(
                title = text.title.takeIf { it.isNullOrBlank().not() },
                message = text.error.orEmpty(),
                isPaidByYou = text.igtResultCode == "PAID_BY_YOU"
            )
            emit(
                LoyaltyBarcodeValidationResult(
                    error = error,
                    winStatus = TicketStatus.fromWinStatus(text.winStatus),
                    loyaltyMessage = text.loyaltyMessage,
                    igtResultCode = text.igtResultCode,
                    loyaltyData = text.loyaltyInfo
                )
            )
        } else {
            // The amount is divided by 100 and fixed at two decimals, so 12345 becomes 123.45; any
            // exception while building it yields 0.00.
            val prizeAmount = try {
                BigDecimal(text.prizeValueAmount)
                    .divide(BigDecimal.valueOf(100))
                    .setScale(2, RoundingMode.HALF_UP)
            } catch (e: Exception) {
                BigDecimal.ZERO.setScale(2)
            }
            // Each prizes entry is divided by 100 in the numeric type of amount, with a missing
            // amount counting as 0, then turned into a string; a missing claimable flag becomes
            // false.
            emit(
                LoyaltyBarcodeValidationResult(
                    prizeAmount = prizeAmount,
                    winStatus = TicketStatus.fromWinStatus(text.winStatus),
                    claimable = text.claimable ?: false,
                    loyaltyMessage = text.loyaltyMessage,
                    igtResultCode = text.igtResultCode,
                    prizeAmountArray = text.prizes?.map { ((it.amount ?: 0) / 100).toString() },
                    loyaltyData = text.loyaltyInfo
                )
            )
        }
    }.catch { ex ->
        emit(
            when (ex) {
                is IOException -> LoyaltyBarcodeValidationResult(
                    error = if (connectivity.isConnected()) ScanError.TimeoutApiError
                    else ScanError.NetworkApiError
                )
                is HttpException -> LoyaltyBarcodeValidationResult(
                    error = ScanError.UnknownApiError
                )
                else -> LoyaltyBarcodeValidationResult(error = ScanError.TimeoutApiError)
            }
        )
    }
}
