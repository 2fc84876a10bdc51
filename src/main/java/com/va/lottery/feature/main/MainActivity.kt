package com.va.lottery.feature.main

import analytics.Analytics
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.helpers.AppHelper
import app.main.wiring.MainDialogDismissListener
import app.navigation.NavBarDestinationListener
import app.navigation.NavMenuUtils
import app.util.random.DataStore
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewManager
import com.va.lottery.R
import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.errors.ErrorViewType
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tutorial.TutorialRepository

/**
 * The main screen: hosts the navigation graph with the bottom bar, keeps the splash up while the
 * config loads, shows the config error overlay, the tutorials and the review prompt, and forwards
 * deep links to the navigation graph.
 */
class MainActivity : MainActivityBase() {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var reviewManager: ReviewManager

    @Inject lateinit var datastore: DataStore

    @Inject lateinit var tutorialRepository: TutorialRepository

    @Inject lateinit var featureFlagRepository: FeatureFlagRepository

    val viewModel: MainActivityViewModel by viewModels()

    lateinit var navController: NavController

    private lateinit var bottomNavigation: NavigationBarView

    // Set while an accessibility title update is posted, so changes in one frame post it once.
    private val accessibilityTitlePending = Ref.BooleanRef()

    // Set while the scanner tutorial is the shown destination.
    private var scannerTutorialOpen = false

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the androidx splash screen library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition { isConfigLoadPending(this) }
        initializeNpiEventListener()
        setContentView(R.layout.activity_main)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item -> onNavItemSelected(this, item) }
        // Reselecting the current tab keeps its screen as it is.
        bottomNavigation.setOnItemReselectedListener {}
        navController.addOnDestinationChangedListener(
            NavBarDestinationListener(WeakReference(bottomNavigation), navController),
        )
        navController.addOnDestinationChangedListener { _, destination, _ ->
            postAccessibilityTitleUpdate()
            val open = destination.id == R.id.scannerHintTutorialFragment
            // Leaving the scanner tutorial is when the bottom menu one may follow.
            if (scannerTutorialOpen && !open) viewModel.checkBottomMenuTutorial()
            scannerTutorialOpen = open
        }
        setWinningNumbersAccessibilityTitle()

        setupErrorView()
        // A recreated screen keeps its view model, whose tutorial flags were already acted on.
        if (savedInstanceState == null) {
            observeTutorials()
        }

        if (savedInstanceState == null) {
            // Each start of the app counts towards the store review prompt.
            datastore.reviewPromptCount = datastore.reviewPromptCount + 1
        }
        // A successful config load is the moment to ask for a store review, once per screen.
        viewModel.configLoadEvent.observe(this) { status ->
            if (status == ConfigStatus.SUCCESS && savedInstanceState == null) {
                viewModel.requestAppStoreReview(false, this)
            }
        }

        if (savedInstanceState == null) {
            requestNotificationPermission()
        }
    }

    /**
     * MainActivity is single-task: a deep link that arrives while it runs comes here. The link of
     * the intent that created it is handled by the navigation host itself.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            navController.handleDeepLink(intent)
        }
    }

    /**
     * The overlay shows while the view model reports a config error.
     */
    private fun setupErrorView() {
        findViewById<ComposeView>(R.id.main_error_view).setContent {
            val errorViewType = viewModel.errorViewType.collectAsState()
            ErrorViewVisibilityContent(errorViewType, this@MainActivity).invoke(currentComposer, 0)
        }
    }

    /**
     * Forced update opens the store listing; any other error loads the config again.
     */
    fun handleErrorViewTryAgain(errorViewState: State<ErrorViewType?>) {
        when (errorViewState.value) {
            ErrorViewType.FORCED_UPDATE -> AppHelper.openPlayStore(applicationContext)
            else -> viewModel.loadConfig()
        }
    }

    /**
     * Each tutorial shows once, when the view model flags it: the scanner hint as a destination of
     * the graph, the bottom menu hint as an activity over this screen.
     */
    private fun observeTutorials() {
        lifecycleScope.launch {
            viewModel.showScannerTutorial.first { it }
            navController.navigate(R.id.actionToScannerHintTutorial)
        }
        lifecycleScope.launch {
            viewModel.showBottomMenuTutorial.first { it }
            startActivity(Intent(this@MainActivity, BottomMenuHintTutorialActivity::class.java))
            // The tutorial overlays this screen without a transition.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Asks for the notification permission where the platform needs it; after an earlier refusal
     * a dialog explains why first.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.notification_permission_rationale_title)
                .setMessage(R.string.notification_permission_rationale_message)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    requestPermissionFromRationale(this, dialog, which)
                }
                .setNegativeButton(R.string.cancel, MainDialogDismissListener())
                .show()
        } else {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun postAccessibilityTitleUpdate() {
        if (accessibilityTitlePending.element) return
        accessibilityTitlePending.element = true
        window.decorView.post {
            runAndResetFlag({ updateAccessibilityTitle(this) }, accessibilityTitlePending)
        }
    }

    /**
     * The Winning Numbers tab reads its full title to accessibility services, whatever its label
     * shows.
     */
    private fun setWinningNumbersAccessibilityTitle() {
        val itemView = bottomNavigation.findViewById<ViewGroup>(R.id.winningNumbersFragment) ?: return
        val label = bottomNavigation.menu.findItem(R.id.winningNumbersFragment).title.toString()
        val title = getString(R.string.winning_numbers_title)
        // Posted so the item's label views exist when it runs.
        itemView.post { `setWinningNumbersAccessibilityTitle$applyVisualLabel`(label, title, itemView) }
    }

    companion object {
        /**
         * The splash stays up while a config load is running.
         */
        @JvmStatic
        fun isConfigLoadPending(activity: MainActivity): Boolean =
            activity.viewModel.loading.value == true

        /**
         * Opens the tab's destination, keeping one copy of each tab's back stack, as the bottom
         * bar's selection listener. Returns whether the tab is now the shown one.
         */
        @JvmStatic
        fun onNavItemSelected(activity: MainActivity, item: MenuItem): Boolean {
            val navController = activity.navController
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
                .build()
            return try {
                navController.navigate(item.itemId, null, options)
                navController.currentDestination?.let { NavMenuUtils.matchesMenuItem(item.itemId, it) } == true
            } catch (e: IllegalArgumentException) {
                // The item names no destination of the graph.
                false
            }
        }

        /**
         * Titles the window after the shown destination, so accessibility services announce it.
         */
        @JvmStatic
        fun updateAccessibilityTitle(activity: MainActivity) {
            activity.title =
                activity.navController.currentDestination?.label ?: activity.getString(R.string.app_name)
        }

        @JvmStatic
        fun runAndResetFlag(action: () -> Unit, flag: Ref.BooleanRef) {
            action()
            flag.element = false
        }

        @JvmStatic
        fun requestPermissionFromRationale(activity: MainActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        @JvmStatic
        fun dismissRationale(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Shows visualLabel in the item's label views and gives the item accessibilityLabel as its
         * description.
         */
        @JvmStatic
        fun `setWinningNumbersAccessibilityTitle$applyVisualLabel`(
            visualLabel: String,
            accessibilityLabel: String,
            itemView: ViewGroup,
        ) {
            itemView.contentDescription = accessibilityLabel
            setLabelText(itemView, visualLabel)
        }

        private fun setLabelText(view: ViewGroup, label: String) {
            view.children.forEach { child ->
                when (child) {
                    is TextView -> {
                        child.text = label
                        // The item's description is read instead of the label.
                        child.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    is ViewGroup -> setLabelText(child, label)
                }
            }
        }
    }
}
