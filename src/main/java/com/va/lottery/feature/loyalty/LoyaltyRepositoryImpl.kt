/*
 * Implements LoyaltyDataSource on top of the loyalty, challenge and draw-entry APIs, sending each
 * request through tokenManager.executeWithValidToken with the token it supplies. Most read methods
 * return cold flows that emit one response per collection and turn exceptions into a failure
 * model, false or null. getRewards has no such fallback, so its errors reach the collector.
 * fetchSummary maps the summary response into RewardsUserInfo and publishes Loading, then Success
 * or Error, into a state flow that getUiState exposes and updateNotifications reads.
 * checkAvailability and refresh coordinate login through a mutex-guarded deferred, so concurrent
 * callers share one login; only the caller that started it then fetches the summary.
 */
package com.va.lottery.feature.loyalty

import badges.toBadgeList
import com.va.lottery.data.api.games.model.LoyaltyPunchcardActivateResponseApiModel
import com.va.lottery.data.api.loyalty.LoyaltyApi
import com.va.lottery.data.api.loyalty.model.LoyaltyActivitiesResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponManualRedemptionRequest
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponManualRedemptionResponse
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponsResponseApiModel
import com.va.lottery.data.api.loyalty.model.PunchcardActivationAccessTokenRequestApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyOffersResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyRewardsResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltySummaryResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionResponseApiModel
import com.va.lottery.model.ChallengesResponseApiModel
import com.va.lottery.model.DrawEntriesDataApiModel
import com.va.lottery.model.LoyaltyRespondtochallengePostRequestApiModel
import com.va.lottery.model.DrawEntriesResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import com.va.lottery.model.SurveyResponseApiModel
import dispatchers.DispatcherProvider
import earnpoints.PunchcardListResponse
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import loyalty.ui.LoyaltyDataSource
import app.lottery.api.DrawEntriesApi
import app.lottery.api.ChallengesApi
import app.text.NumberParser
import rewards.ElbeTra
import rewards.RewardsLimitDescription
import rewards.RewardsPoints
import rewards.RewardsUserInfo
import app.util.random.DataStore

/**
 * Repository implementation for Loyalty data operations
 *
 * Handles network calls, token management, and data transformation
 * for the Loyalty feature.
 */
class LoyaltyRepositoryImpl(
    internal val datastore: DataStore,
    internal val loyaltyApi: LoyaltyApi,
    internal val challengesApi: ChallengesApi,
    internal val drawEntriesApi: DrawEntriesApi,
    internal val tokenManager: LoyaltyTokenManager,
    private val dispatcherProvider: DispatcherProvider,
) : LoyaltyDataSource {

    /**
     * Owns the login and refresh coroutines so they outlive any one caller. With a SupervisorJob,
     * a failed child does not cancel the scope or its other children, and a failed login async
     * keeps its exception until await.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards every read and write of loginJob in checkAvailability.
     */
    internal val loginMutex = Mutex()
    /**
     * The most recent login started by checkAvailability; it is reused only while it is still
     * active.
     */
    internal var loginJob: Deferred<*>? = null
    /**
     * Seeded from datastore.isLoyaltyLinked() when constructed and read from the datastore again
     * after reset.
     */
    private val loggedInFlow = MutableStateFlow(datastore.isLoyaltyLinked())
    /**
     * Mirrors tokenManager.loggedIn; isBusy and isAuthenticated read its current value.
     */
    private val loadingState: StateFlow<Boolean> = tokenManager.loggedIn

    override fun getLoadingState(): StateFlow<Boolean> = loadingState

    /**
     * Starts as Initial, goes to Loading when fetchSummary begins, and ends as Success or Error;
     * refresh sets it back to Initial.
     */
    private val _summaryState = MutableStateFlow<LoyaltyUiState>(LoyaltyUiState.Initial)
    private val summaryStateFlow: StateFlow<LoyaltyUiState> =
        _summaryState.asStateFlow()

    /**
     * Any exception becomes a response with success = false, zero pages and entries, and the
     * exception message. The Result emitted by getDrawEntries is therefore a success even when the
     * request fails.
     */
    private suspend fun fetchDrawEntries(): DrawEntriesResponseApiModel =
        try {
            tokenManager.executeWithValidToken { token ->
                fetchDrawEntriesResponse(token)
            }
        } catch (e: Exception) {
            // Fallback with error indicator
            DrawEntriesResponseApiModel(
                success = false,
                data = DrawEntriesDataApiModel(
                    totalPages = 0,
                    totalEntries = 0,
                    rewards = emptyList()
                ),
                error = e.message
            )
        }


    /**
     * zip pairs the single emission of each request into one response: the member's own punch
     * cards, or the available ones when the member has none yet.
     */
    override fun getEvents(): Flow<PunchcardListResponse> =
        getZallavexAvailable().zip(getMyZallavex()) { available, myCards ->
            combineZallavexResponses(available, myCards)
        }
            .catch { emitZallavexListFailure(this, it) }
            .flowOn(dispatcherProvider.io())

    /**
     * Returns null on any exception, so getChallenges emits a successful Result holding null
     * rather than a failure.
     */
    private suspend fun fetchChallenges(): ChallengesResponseApiModel? =
        try {
            tokenManager.executeWithValidToken { token ->
                fetchChallengesResponse(token)
            }
        } catch (e: Exception) {
            null
        }


    override fun getDrawEntries(): Flow<Result<DrawEntriesResponseApiModel>> = flow {
        emit(runCatching { fetchDrawEntries() })
    }

    override fun getUiState(): StateFlow<LoyaltyUiState> = summaryStateFlow

    override fun getOffers(): Flow<LoyaltyOffersResponseApiModel> = flow {
        // Emitted outside the try, so a collector that stops early is not answered again.
        emit(try {
            tokenManager.executeWithValidToken { token ->
                offersForToken(token)
            }
        } catch (e: Exception) {
            LoyaltyOffersResponseApiModel(
                success = false,
                error = "Loyalty Offers Error: ${e.message}"
            )
        })
    }

    /**
     * Only clears the stored loyalty session; the summary state and token manager are left
     * unchanged.
     */
    override fun dismissError() {
        datastore.clearLoyaltySession()
    }

    override fun markOrientationSeen() {
        datastore.loyaltyOrientationSeen = true
    }

    /**
     * Loading is published before the request, so observers see it for the whole call.
     */
    override suspend fun fetchSummary(): LoyaltySummaryResponseApiModel {
        _summaryState.value = LoyaltyUiState.Loading

        return try {
            val summaryResponse = tokenManager.executeWithValidToken { token ->
                loyaltyApi.summary(
                    LoyaltyAccessTokenRequestApiModel(accessToken = token)
                )
            }

            val loyaltyData = summaryResponse.loyaltyData
            // A response with success true but no loyaltyData still counts as an Error here, while
            // the raw response is returned as it came.
            if (summaryResponse.success && loyaltyData != null) {
                val metrics = loyaltyData.metrics
                val member = loyaltyData.member
                // Only a positive amount is kept: 0.0 and null both leave expiringNextMonth null.
                val pointsToExpire = loyaltyData.pointsExpiringNextMonth?.let {
                    if (it > 0.0) BigDecimal(it) else null
                }


                // Name fields fall back to the datastore's stored names when the response has no
                // member.
                val userInfo = RewardsUserInfo(
                    firstName = member?.firstName ?: datastore.getFirstName(),
                    lastName = member?.lastName ?: datastore.getLastName(),
                    memberSince = member?.memberSince,
                    points = RewardsPoints(
                        balance = metrics?.point?.balance
                                    ?.let { NumberParser.parseBigDecimal(it) },
                        redeemedMtd = metrics?.redeemedPointsMtd?.balance
                                          ?.let { NumberParser.parseBigDecimal(it) },
                        earnedMtd = metrics?.earnedPointsMtd?.balance
                                        ?.let { NumberParser.parseBigDecimal(it) },
                        inProgression = loyaltyData.pointsInProgression
                                               ?.let { BigDecimal(it.toString()) },
                        expiringNextMonth = pointsToExpire?.setScale(
                            0,
                            RoundingMode.FLOOR
                                           )
                                        ),
                    currentTier = RewardsUserInfo.TierMapper.currentTierFrom(loyaltyData.tier)
                                      ?: ElbeTra.tiers[0],
                    tiers = RewardsUserInfo.TierMapper.tiersFrom(loyaltyData.tier),
                    badges = loyaltyData.badges.orEmpty().toBadgeList()
                )
                _summaryState.value = LoyaltyUiState.Success(userInfo)
            } else {
                _summaryState.value = LoyaltyUiState.Error("Summary request unsuccessful")
            }

            summaryResponse

        } catch (e: Exception) {
            _summaryState.value = LoyaltyUiState.Error(e.message)
            LoyaltySummaryResponseApiModel(success = false)
        }
    }

    /**
     * Returns at once: the state is reset and the tokens are cleared synchronously, and
     * checkAvailability then runs in the repository scope.
     */
    override fun refresh() {
        _summaryState.value = LoyaltyUiState.Initial
        tokenManager.clear()
        coroutineScope.launch { checkAvailability() }
    }

    override suspend fun checkAvailability() {
        // Does nothing while loadingState is true, and otherwise only when the datastore reports a
        // login.
        if (!isBusy()) {
            if (datastore.isLoggedIn()) {
                // Reuse a login that is already running
                var reused = false

                // The login runs in the repository's own scope rather than the caller's, so
                // cancelling one caller does not cancel a login that other callers may also be
                // awaiting.
                // The job is published under the mutex so concurrent callers see either no job or
                // this one. It is stored before being awaited so they can reuse it while it runs.
                val job = loginMutex.withLock {
                    // A finished or cancelled job fails the isActive check and is replaced by a
                    // new async login.
                    loginJob?.takeIf { it.isActive }?.also { reused = true }
                        ?: coroutineScope.async {
                            attemptLoyaltyLoginDeferred()
                            // Gives the deferred a Unit result, so awaiting it yields nothing from
                            // the login itself.
                            Unit
                        }.also { loginJob = it }
                }
                // If the login threw, await rethrows here, so fetchSummary is skipped and the
                // caller gets the exception.
                job.await()
                // A caller that joined an existing login returns once that login completes; the
                // caller that started it performs the single fetchSummary.
                if (reused) {
                    return
                }

                fetchSummary()
            }
        }
    }

    /**
     * The arguments are passed in a different order from the parameters: extraAttr first, then the
     * repository, then itemId.
     */
    override fun getTransactions(
        itemId: String,
        extraAttr: String
    ): Flow<LoyaltyTransactionResponseApiModel> = redeemResponseFlow(extraAttr, this, itemId)

    /**
     * page is forwarded unchanged to getActivitiesResponse; failures become an unsuccessful model
     * carrying the message.
     */
    override fun getActivities(page: Int): Flow<LoyaltyActivitiesResponseApiModel> = flow {
        emit(try {
            tokenManager.executeWithValidToken { token ->
                getActivitiesResponse(token, page)
            }
        } catch (e: Exception) {
            LoyaltyActivitiesResponseApiModel(
                success = false,
                error = "Loyalty Activities Error: ${e.message}"
            )
        })
    }

    /**
     * Same pattern as getOffers: one emission per collection, with failures turned into success =
     * false and a prefixed error message.
     */
    override fun getCoupons(): Flow<LoyaltyCouponsResponseApiModel> =
        flow {
            emit(try {
                tokenManager.executeWithValidToken { token ->
                    getCouponsResponse(token)
                }
            } catch (e: Exception) {
                LoyaltyCouponsResponseApiModel(
                    success = false,
                    error = "Loyalty Coupons Error: ${e.message}"
                )
            })
        }

    override fun getChallenges(): Flow<Result<ChallengesResponseApiModel?>> = flow {
        emit(runCatching { fetchChallenges() })
    }

    /**
     * Reads only a Success state; any other state counts as zero redeemed and zero earned points.
     */
    override fun updateNotifications(limit: Boolean): RewardsLimitDescription? {
        val uiState = _summaryState.value
        val state = (if (uiState is LoyaltyUiState.Success) uiState.userInfo else null)
        val redeemed = state?.points?.redeemedMtd ?: BigDecimal(0)
        val points = state?.points?.earnedMtd ?: BigDecimal(0)

        // Branch order matters. With limit false, redeemed 6,000 and earned 12,000 match the
        // combined case first; redeemed 6,000 and earned 9,000 fall to the redeemed-only case;
        // redeemed 4,000 and earned 9,000 give null. With limit true, only earned at or above
        // 10,000 returns a description.
        return when {
            limit && (state?.points?.earnedMtd
                      ?: BigDecimal(0)) >= BigDecimal(10_000) -> RewardsLimitDescription(2132018017, 2132018015)

            !limit && redeemed >= BigDecimal(5_000)
            && points >= BigDecimal(10_000) -> RewardsLimitDescription(2132018019, 2132018018)

            !limit && redeemed >= BigDecimal(5_000) -> RewardsLimitDescription(2132018013, 2132018012)

            !limit && points >= BigDecimal(10_000) -> RewardsLimitDescription(2132018016, 2132018014)

            else -> null
        }
    }

    override fun submitSurvey(
        challengeId: Int,
        request: SurveyResponseApiModel
    ): Flow<Boolean> = flow {
        emit(try {
            val result = tokenManager.executeWithValidToken { token ->
                challengesApi.respondToChallenge(
                    LoyaltyRespondtochallengePostRequestApiModel(token, challengeId, request)
                )
            }
            // True only when the call reports success and the body's success is exactly true; a
            // null body gives false.
            result.isSuccessful && result.body()?.success == true
        } catch (e: Exception) {
            false
        })
    }.catch { throw it }


    override fun observeClaimed(couponCode: Int): Flow<Boolean> = flow {
        emit(try {
            // The coupon's redemption id is sent as offer_response_id, marked completed.
            val result: LoyaltyCouponManualRedemptionResponse = tokenManager.executeWithValidToken { token ->
                loyaltyApi.manualCouponRedemption(
                    LoyaltyCouponManualRedemptionRequest(
                        accessToken = token,
                        offerResponse = couponCode,
                        processingStatus = "completed"
                    )
                )
            }
            // Compares with true so that a null success counts as not claimed.
            result.success == true
        } catch (e: Exception) {
            false
        })
    }


    /**
     * Has no try: a failure in the token manager or in fetchRewards reaches the collector instead
     * of becoming a failure model.
     */
    override fun getRewards(): Flow<LoyaltyRewardsResponseApiModel> = flow {
        val result = tokenManager.executeWithValidToken { token ->
            fetchRewards(this@LoyaltyRepositoryImpl, token)
        }
        emit(result)
    }.catch { throw it }


    override fun isBusy(): Boolean =
        loadingState.value

    override val isAuthenticated: Boolean
        get() = isBusy()

    /**
     * True when loyalty is enabled, the user is logged in and the orientation has not been marked
     * seen; markOrientationSeen therefore makes it false.
     */
    override fun isOffline(): Boolean =
        datastore.isLoyaltyEnabled() && datastore.isLoggedIn() && !datastore.loyaltyOrientationSeen

    override fun reset() {
        datastore.resetLoyalty()
        // Re-read after the datastore reset so the flow matches the link status stored afterwards.
        loggedInFlow.value = datastore.isLoyaltyLinked()
    }

    override fun observeRedeemed(techToken: Int): Flow<Boolean> =
        flow {
            emit(try {
                // The access token and the punch card's id.
                val result: LoyaltyPunchcardActivateResponseApiModel = tokenManager.executeWithValidToken { token ->
                    activatePunchcardResponse(token, techToken)
                }
                // The activation's success flag is returned as it is; any exception during
                // activation gives false.
                result.success
            } catch (e: Exception) {
                false
            })
        }

}
