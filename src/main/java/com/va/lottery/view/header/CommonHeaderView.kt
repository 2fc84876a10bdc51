/*
 * A header bar view that shows a login button when signed out and, when signed in, either a
 * balance and reward-points block or a greeting, plus an account button and cart badge. It routes
 * taps to login navigation, a tutorial, a shopping-cart widget or an account widget, and logs a
 * "tap_link" analytics event first. The view is its own LifecycleOwner: attaching to the window
 * moves it to RESUMED and detaching moves it to DESTROYED. That lifecycle drives the session
 * LiveData observer and the two coroutines started in the constructor. Loyalty states and
 * reward-point changes both feed into toggleRewardPointsView through the shared fields
 * currentLoyaltyState and rewardPoints.
 */
package com.va.lottery.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import analytics.Analytics
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.view.transparency.TransparentTextView
import dagger.hilt.android.AndroidEntryPoint
import app.drawable.DrawableLoader
import app.helpers.CurrencyFormatter
import app.helpers.navigateSafely
import app.login.ui.LoginRepository
import loyalty.ui.LoyaltyDataSource
import npi.openWidget2
import app.util.random.DataStore
import tutorial.TutorialRepository
import ui.common.setDebouncedOnClick
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommonHeaderView
    : ComponentRelativeLayout, LifecycleOwner {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var datastore: DataStore

    @Inject
    lateinit var tutorialRepository: TutorialRepository

    @Inject
    lateinit var loyaltyRepository: LoyaltyDataSource

    @Inject
    lateinit var analytics: Analytics

    val balanceContainer: ViewGroup
    val greetingContainer: ViewGroup
    val priroNia: View
    val loginButton: TextView

    // Turns the repository's session flow into LiveData so it can be observed against this view's
    // own lifecycle.
    private val loggedInState: LiveData<Boolean> = loginRepository.sessionState.asLiveData()
    private val balance: TextView
    private val points: TextView
    private val errorPoints: TextView

    private val pointsText: TextView
    private val progressBar: ProgressBar
    private val errorIcon: ImageView

    private val greetingTitle: TextView
    private val greetingSubtitle: TextView

    private val accountButton: TransparentTextView
    private val cartCounter: TextView
    // Stays null until a Success loyalty state arrives; as a StateFlow it only re-emits when the
    // value changes.
    private val rewardPoints = MutableStateFlow<BigDecimal?>(null)

    // The registry starts at INITIALIZED, and only onAttachedToWindow and onDetachedFromWindow
    // move it.
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // Starts as Initial, which falls through to the else branch of toggleRewardPointsView.
    private var currentLoyaltyState: LoyaltyUiState = LoyaltyUiState.Initial

    // Remembers the last showGreeting call so showAuthedState can choose between the greeting and
    // the balance block.
    private var showGreeting = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.common_header, this, true)
        balanceContainer = findViewById(R.id.balance_container)
        balance = findViewById(R.id.balance)
        points = findViewById(R.id.points)
        errorPoints = findViewById(R.id.error_points)
        pointsText = findViewById(R.id.reward_points_text)
        progressBar = findViewById(R.id.progress_bar)
        errorIcon = findViewById(R.id.error_icon)
        greetingTitle = findViewById(R.id.greeting_title)
        greetingSubtitle = findViewById(R.id.greeting_subtitle)
        greetingContainer = findViewById(R.id.greeting_container)

        accountButton = findViewById<TransparentTextView>(R.id.open_account_button).apply {
            setDebouncedOnClick { onAccountTapped() }
        }

        loginButton = findViewById<TextView>(R.id.login_button).apply {
            setDebouncedOnClick {
                val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
                analytics.trackEvent(
                    "tap_link",
                    mapOf(
                        "link_tapped" to "login",
                        "link_tapped_text" to loginButton.text.toString(),
                        "link_type" to "nav"
                    )
                )
                findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_global_loginFragment))
            }
        }

        priroNia = findViewById<View>(R.id.ticket_scanner).apply {
            setDebouncedOnClick {
                val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
                analytics.trackEvent(
                    "tap_link",
                    mapOf(
                        "link_tapped" to "ticket scanner - camera",
                        "link_tapped_text" to priroNia.contentDescription.toString(),
                        "link_type" to "nav"
                    )
                )
                tutorialRepository.showTutorial()
            }
        }

        cartCounter = findViewById(R.id.cart_counter)
         // The cart container is not kept in a field, so inside apply contentDescription refers to
         // that container.
         findViewById<View>(R.id.cart_container).apply {
             setDebouncedOnClick {
                 val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
                 analytics.trackEvent(
                     "tap_link",
                     mapOf(
                         "link_tapped" to "shopping cart",
                         "link_tapped_text" to contentDescription.toString(),
                         "link_type" to "nav"
                     )
                 )
                 openWidget2("ShoppingCart")
             }
         }

        // Sets left and right padding to xlarge, top to xxlarge and bottom to large; with clipping
        // turned off, children can draw into the padding and outside their own bounds.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.margin_xlarge),
            resources.getDimensionPixelSize(R.dimen.margin_xxlarge),
            resources.getDimensionPixelSize(R.dimen.margin_xlarge),
            resources.getDimensionPixelSize(R.dimen.margin_large)
        )
        clipToPadding = false
        clipChildren = false
        // LiveData delivers only while the lifecycle is at least STARTED, so login-state updates
        // begin once the view is attached.
        loggedInState.observe(this, this::refreshOnLoginState)
        lifecycleScope.launch {
            // Each state is stored before re-rendering so toggleRewardPointsView reads the latest
            // one; only Success updates rewardPoints, and other states keep the previous value.
            loyaltyRepository.getUiState().collect { state ->
                currentLoyaltyState = state
                if (state is LoyaltyUiState.Success) {
                    rewardPoints.value = state.userInfo.points.balance
                }
                toggleRewardPointsView()
            }
        }
        // Re-renders when the point balance changes, so a Success that carries a new balance
        // reaches toggleRewardPointsView through both collectors.
        lifecycleScope.launch {
            rewardPoints.collect {
                toggleRewardPointsView()
            }
        }
    }

    private fun isRewardAvailable(isAvailable: Boolean) {
        balanceContainer.isVisible = isAvailable
    }

    private fun refreshOnLoginState(loggedIn: Boolean) {
        if (loggedIn) {
            showAuthedState()
        } else {
            showUnauthedState()
        }
    }

    // Reads the login flag directly instead of waiting for the LiveData observer.
    fun refreshAll() {
        refreshOnLoginState(loginRepository.isLoggedIn)
    }

    // Hides the login, balance, greeting and account parts while leaving the scanner and cart
    // untouched; it also clears the greeting flag, so a later showAuthedState shows the balance.
    fun onlyShowScanButton() {
        showLoginButton(false)
        showBalance(false)
        showGreeting(false)
        showAccountButton(false)
    }

    fun refreshAccountIcon() {
        setAccountInitials(datastore.getUserInitials())
    }

    private fun setAccountInitials(initials: String?) {
        // Null or blank initials show the profile icon with no text; for example, "AB" shows the
        // rounded rectangle with "AB" on it.
        if (initials.isNullOrBlank()) {
            accountButton.text = null
            accountButton.background = DrawableLoader.loadDrawable(context, R.drawable.ic_profile)
        } else {
            accountButton.background = DrawableLoader.loadDrawable(context, R.drawable.round_rectangle)
            accountButton.text = initials
        }
    }

    fun showGreeting(show: Boolean) {
        showGreeting = show
        greetingContainer.isVisible = show
    }

    fun setGreeting(title: String, subtitle: String) {
        this.greetingTitle.text = title
        this.greetingSubtitle.text = subtitle
    }

    fun showLoginButton(show: Boolean) {
        loginButton.isVisible = show
    }

    // Uses alpha only, so the container still takes layout space and still receives touches.
    private fun showBalance(show: Boolean) {
        balanceContainer.alpha = if (show) 1f else 0f
    }

    fun showAccountButton(show: Boolean) {
        accountButton.isVisible = show
    }

    fun refreshBalanceAndPoints() {
        balance.text = CurrencyFormatter.formatWithCents(datastore.getBalance(), true)
        updateRewardPoints()
    }

    private fun updateRewardPoints() {
        val value = rewardPoints.value
        // Fetches a summary only when the points are known and below one, for example 0 or 0.5;
        // null or 1 and above skip the fetch.
        if (value != null && value < BigDecimal.ONE) {
            lifecycleScope.launch {
                loyaltyRepository.fetchSummary()
            }
        }
    }

    internal fun toggleRewardPointsView() {
        // Error views are reset first so that only the Error branch shows them again.
        errorPoints.isVisible = false
        errorIcon.isVisible = false
        when (currentLoyaltyState) {
            is LoyaltyUiState.Loading -> {
                // The Loading state sets fallback text but keeps points invisible, not gone, so
                // its space is kept while the progress bar shows.
                points.text = ContextCompat.getString(context, R.string.unavailable)
                points.isInvisible = true
                progressBar.isVisible = true
                pointsText.isVisible = true
            }
            is LoyaltyUiState.Error -> {
                points.isVisible = false
                progressBar.isVisible = false
                pointsText.isVisible = false
                errorPoints.isVisible = true
                errorIcon.isVisible = true
            }
            else -> {
                points.isVisible = true
                progressBar.isVisible = false
                pointsText.isVisible = true
                points.text = CurrencyFormatter.formatWhole(rewardPoints.value, false)
            }
        }
    }

    fun showAuthedState() {
        // The stored greeting flag decides whether the greeting or the balance block is visible.
        if (showGreeting) {
            showBalance(false)
            showGreeting(true)
        } else {
            showBalance(true)
            showGreeting(false)
        }
        updateRewardPoints()
        showLoginButton(false)
        refreshBalanceAndPoints()
        showAccountButton(true)
        refreshAccountIcon()
        updateCartCounter()
    }

    fun updateCartCounter() {
        // The count is always written as text, but the badge shows only for one or more items with
        // the cart enabled; a count of 0 leaves a hidden "0".
        cartCounter.text = datastore.getCartItemCount().toString()
        val isVisible = datastore.getCartItemCount() >= 1 && datastore.isCartEnabled()
        cartCounter.isVisible = isVisible
    }

    fun showUnauthedState() {
        showLoginButton(true)
        showBalance(false)
        showGreeting(false)
        showAccountButton(false)
        // The cart badge is refreshed even when signed out.
        updateCartCounter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reaching RESUMED lets the LiveData observer receive the current login state right after
        // attach.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED removes the LiveData observer and cancels the lifecycleScope coroutines, which
        // stops loyalty collection.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun onAccountTapped(){
        // The analytics value becomes "myaccount", while the widget is opened with "MyAccount" as
        // written.
        val linkTapped = "MyAccount".lowercase()
        val linkTappedText = accountButton.contentDescription.toString()
        val linkType = "npi widget"
        analytics.trackEvent(
            "tap_link",
            mapOf(
                "link_tapped" to linkTapped,
                "link_tapped_text" to linkTappedText,
                "link_type" to linkType
            )
        )
        openWidget2("MyAccount")
    }
}
