/*
 * Holds wallet balances and a loyalty summary in state flows, seeded from WalletPreferences and
 * handed, through this, to a preferences listener and a summary collector. refreshUserData ensures
 * a logged-in session and skips work when a cached cash balance is at least one, unless forced.
 * Otherwise it collects the session's loyalty summary while isLoadingSummary blocks overlapping
 * refreshes. The rewards-limit methods turn balance thresholds into message resources.
 */
package com.va.lottery.feature.wallet

import android.content.SharedPreferences
import com.va.lottery.R
import session.UserSession
import wallet.LoyaltySummaryCollector
import wallet.WalletPreferencesListener
import wallet.WalletRepository
import logging.Logger
import loyalty.LoyaltySummary
import loyalty.RewardsLimitMessage
import preferences.WalletPreferences
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class WalletRepositoryImpl(
    private val walletPreferences: WalletPreferences,
    val userSession: UserSession
) : WalletRepository {

    /**
     * Each starts null; init seeds only balance, winningsBalance and rewardsBalance.
     */
    private val balance = MutableStateFlow<BigDecimal?>(null)
    private val winningsBalance = MutableStateFlow<BigDecimal?>(null)
    private val rewardsBalance = MutableStateFlow<BigDecimal?>(null)
    private val spendableBalance = MutableStateFlow<BigDecimal?>(null)
    private val loyaltySummary = MutableStateFlow<LoyaltySummary?>(null)

    private val isLoadingSummary = MutableStateFlow(false)


    /**
     * Built from this during construction and registered in init before the balances are first
     * read.
     */
    private val sharedPreferencesListener: SharedPreferences.OnSharedPreferenceChangeListener =
        WalletPreferencesListener(this)

    init {
        walletPreferences.registerChangeListener(sharedPreferencesListener)
        balance.value = walletPreferences.getCashBalance()
        winningsBalance.value = walletPreferences.getWinningsBalance()
        rewardsBalance.value = walletPreferences.getRewardsBalance()
    }

    /**
     * FLOOR to scale 0 rounds toward negative infinity, so 12.99 becomes 12 and -0.50 becomes -1.
     * A null spendable balance returns null.
     */
    override fun getSpendableBalance(): BigDecimal? {
        val targetScale = 0
        val roundingMode = RoundingMode.FLOOR
        return spendableBalance.value?.setScale(targetScale, roundingMode)
    }
    override fun getBonusBalance(): BigDecimal? {
        return walletPreferences.getBonusBalance()
    }

    /**
     * Reads rewardsBalance once per collection and emits a single value, treating null as zero.
     * The limit is inclusive: 10000 gives the message and 9999.99 gives null.
     */
    override fun getRewardsLimitForZallavex(): Flow<RewardsLimitMessage?> =
        flow {
            if ((rewardsBalance.value
                    ?: BigDecimal(0)) >= BigDecimal(10000)
            ) {
                emit(
                    RewardsLimitMessage(
                        message = R.string.zallavex_rewards_limit_message,
                        messageTitle = R.string.zallavex_rewards_limit_message_title
                    )
                )
            } else {
                emit(null)
            }
        }

    /**
     * Returns the mutable flow itself, so callers can also write the balance.
     */
    override fun getBalance(): MutableStateFlow<BigDecimal?> = balance

    /**
     * Recomputes whenever either flow changes. The combined case is tested first so the
     * single-limit cases cannot hide it: winnings 5000 with rewards 12000 give the both message,
     * while 4999.99 with 12000 give the wallet message.
     */
    override fun getRewardsLimit(): Flow<RewardsLimitMessage?> =
        (winningsBalance.combine(rewardsBalance) { groupWinnings, walletRewards ->
            val currentGroupWinnings = groupWinnings ?: BigDecimal(0)
            val currentWalletRewards = walletRewards ?: BigDecimal(0)
            when {
                currentGroupWinnings >= BigDecimal(5000) &&
                        currentWalletRewards >= BigDecimal(10000)
                -> {
                    RewardsLimitMessage(
                        message = R.string.both_rewards_limit_message,
                        messageTitle = R.string.both_rewards_limit_message_title
                    )
                }

                currentGroupWinnings >= BigDecimal(5000) -> {
                    RewardsLimitMessage(
                        message = R.string.rewards_group_limit_message,
                        messageTitle = R.string.rewards_group_limit_message_title
                    )
                }

                currentWalletRewards >= BigDecimal(10000) -> {
                    RewardsLimitMessage(
                        message = R.string.rewards_wallet_limit_message,
                        messageTitle = R.string.rewards_wallet_limit_message_title
                    )
                }

                else -> null
            }
        })

    override fun getLoyaltySummary(): MutableStateFlow<LoyaltySummary?> = loyaltySummary

    /**
     * Returns at once while a collection runs. A logged-out session gets one refresh attempt, and
     * an exception or a still logged-out session ends the call.
     */
    override suspend fun refreshUserData(forceRefresh: Boolean) {
        if (isLoadingSummary.value) return
        if (!userSession.isLoggedIn()) {
            try {
                userSession.refreshSession()
            } catch (e: Exception) {
                Logger.d("WalletRepository: Login attempt failed - ${e.message}")
                return
            }
            val isNowLoggedIn = try {
                userSession.isLoggedIn()
            } catch (e: Exception) {
                Logger.d("WalletRepository: Login attempt failed - ${e.message}")
                return
            }
            if (!isNowLoggedIn) return
        }
        // A cached balance of at least one is reused unless a refresh is forced.
        val cachedBalance = walletPreferences.getCashBalance()
        if (cachedBalance != null && cachedBalance >= BigDecimal.ONE && !forceRefresh) {
            return
        }
        callLoyaltySummary()
    }

    private suspend fun callLoyaltySummary() {
        try {
            // collect suspends until the summary flow completes, so the flag stays true
            // throughout. Cancellation throws CancellationException, which this catch also takes.
            isLoadingSummary.value = true
            userSession.observeLoyaltySummary().collect(LoyaltySummaryCollector(this))
            isLoadingSummary.value = false
        } catch (e: Exception) {
            reportSummaryFailure(e)
            isLoadingSummary.value = false
        }
    }

    /**
     * Stored summary and tier cache are cleared only if a summary was loaded; the in-memory
     * loyaltySummary keeps its value.
     */
    private fun reportSummaryFailure(e: Exception?) {
        if (loyaltySummary.value != null) {
            walletPreferences.clearSummary()
            walletPreferences.clearTierCache()
        }
        Logger.d("WalletRepository: Summary call failed: ${e?.message}")
    }
}
