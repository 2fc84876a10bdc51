/*
 * Keeps the top app bar's AuthState in a StateFlow fed by the login session flow, the loyalty
 * UI-state flow and data store change callbacks. Only the session flow replaces the whole state.
 * The other two sources patch an existing Authenticated state and do nothing while signed out. The
 * listener is registered in init and unregistered in onCleared.
 */
package com.va.lottery.view.header.compose

import analytics.Analytics
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.loyalty.LoyaltyUiState
import app.helpers.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.login.ui.LoginRepository
import loyalty.ui.LoyaltyDataSource
import app.util.random.DataStore
import tutorial.TutorialRepository

class LotteryTopAppBarViewModel(
  private val analytics: Analytics,
  val tutorialRepository: TutorialRepository,
  private val loginRepository: LoginRepository,
  private val loyaltyRepository: LoyaltyDataSource,
  private val datastore: DataStore,
) : ViewModel() {
  /**
   * Collectors see Unauthenticated until the session flow first emits.
   */
  private val _authState = MutableStateFlow<AuthState>(AuthState.Unauthenticated)

  val authState: StateFlow<AuthState> = _authState.asStateFlow()

  // Keeps balance and cart count of a signed-in user in step with the stored values.
  val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
    val currentState = _authState.value
    // Other keys, a null key and changes while signed out are ignored. The next true session
    // emission rereads both values anyway.
    if (currentState is AuthState.Authenticated && key != null) {
      when (key) {
        "key_balance" -> {
          _authState.value = currentState.copy(
            balance = CurrencyFormatter.formatWithCents(datastore.getBalance(), true)
          )
        }
        "key_cart_items" -> {
          _authState.value = currentState.copy(
            cartItemCount = datastore.getCartItemCount()
          )
        }
      }
    }
  }

  init {
    viewModelScope.launch {
      // Each true emission builds a fresh Authenticated, so rewardsPoints and loyaltyState fall
      // back to their defaults until the loyalty flow emits again.
      loginRepository.getSessionState().collect { isLoggedIn: Boolean ->
        _authState.value = if (isLoggedIn) {
          AuthState.Authenticated(
            userInitials = datastore.getUserInitials(),
            firstName = datastore.getFirstName(),
            cartItemCount = datastore.getCartItemCount(),
            balance = CurrencyFormatter.formatWithCents(datastore.getBalance(), true),
          )
        } else {
          AuthState.Unauthenticated
        }
      }
    }
    viewModelScope.launch {
      loyaltyRepository.getUiState().collect { loyaltyState ->
        val currentState = _authState.value
        if (currentState is AuthState.Authenticated) {
          _authState.value = currentState.copy(
            rewardsPoints = if (loyaltyState is LoyaltyUiState.Success) {
              loyaltyState.userInfo.points.balance
            } else {
              currentState.rewardsPoints
            },
            loyaltyState = loyaltyState
          )
        }
      }
    }
    datastore.registerListener(listener)
  }

  fun logLinkTappedEvent(tappedText: String) {
    val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
    // Every event parameter is fixed except the tapped text.
    analytics.trackEvent(
      "tap_link",
      mapOf(
        "link_tapped" to "login",
        "link_tapped_text" to tappedText,
        "link_type" to "nav",
      )
    )
  }

  public override fun onCleared() {
    super.onCleared()
    datastore.unregisterListener(listener)
  }
}
