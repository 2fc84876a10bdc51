/*
 * Shows the system splash screen while the view model loads the app config, then routes on the
 * resulting status. onResume starts a load, and the loading flag keeps the splash up and hides the
 * error view. The status either forwards to MainActivity or shows an error view with a retry or
 * store button. A config stored by then is passed to ForeSee as JSON when the activity is
 * destroyed.
 */
package com.va.lottery.feature.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import activity.ActivityInjector
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.mitetia.sdk.ForeSee
import com.va.lottery.R
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.view.errors.ErrorView
import com.va.lottery.BaseActivity
import com.va.lottery.feature.main.ConfigStatus
import javax.inject.Inject
import app.util.random.DataStore
import com.va.lottery.view.errors.ErrorViewType

class SplashActivity : BaseActivity() {

    private lateinit var errorView: ErrorView

    @Inject lateinit var datastore: DataStore

    private val viewModel: SplashViewModel by viewModels()

    companion object {
        // Companion code may reach the activity's private error view and view model; a tap starts
        // a fresh load, and the loading observer then hides the view.
        fun setupErrorRetry(activity: SplashActivity) {
            activity.errorView.onErrorButtonClickedListener = View.OnClickListener {
                activity.viewModel.loadConfig()
            }
        }
    }

    // Sets the base class's fields and the data store, once, when the context is available.
    override fun inject() {
        (generatedComponent() as ActivityInjector).injectSplashActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The splash stays up while a load runs and lifts once loading turns false.
        splashScreen.setKeepOnScreenCondition { viewModel.loading.value == true }

        errorView = findViewById(R.id.error_view)

        viewModel.status.observe(this) { status ->
            when (status) {
                ConfigStatus.SUCCESS -> {
                    val mainIntent = Intent(this, MainActivity::class.java)

                    // A VIEW intent that opened the splash keeps its action and data URI, so the
                    // link reaches MainActivity.
                    if (intent?.action == Intent.ACTION_VIEW) {
                        mainIntent.action = intent.action
                        mainIntent.data = intent.data
                    }

                    startActivity(mainIntent)
                    // Finishing triggers onDestroy, which finds the config stored just before this
                    // status was posted.
                    finish()
                }
                ConfigStatus.NO_CONNECTION -> {
                    errorView.visibility = View.VISIBLE
                    errorView.setErrorType(ErrorViewType.CONNECTION_ERROR)
                    setupErrorRetry(this)
                }
                ConfigStatus.GENERIC_ERROR -> {
                    errorView.visibility = View.VISIBLE
                    // GENERIC_ERROR and MAINTENANCE both show the maintenance layout.
                    errorView.setErrorType(ErrorViewType.MAINTENANCE)
                    setupErrorRetry(this)
                }
                ConfigStatus.UPDATE_REQUIRED -> {
                    errorView.visibility = View.VISIBLE
                    errorView.setErrorType(ErrorViewType.FORCED_UPDATE)
                    // No retry here: the button opens the store listing, trying the market scheme
                    // first and the web page when no app handles it.
                    errorView.onErrorButtonClickedListener = View.OnClickListener {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri())
                            startActivity(intent)
                        }
                    }
                }
                ConfigStatus.MAINTENANCE -> {
                    errorView.visibility = View.VISIBLE
                    errorView.setErrorType(ErrorViewType.MAINTENANCE)
                    setupErrorRetry(this)
                }
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) errorView.visibility = View.GONE
        }

        datastore.initialize()
    }

    override fun onDestroy() {
        val config = viewModel.config
        // Skipped when no load has delivered a config yet.
        config?.let {
            ForeSee.setDebugLogEnabled(false)
            ForeSee.startWithConfigurationJSON(application, it.toString())
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; loadConfig drops the call while a load is already running.
        viewModel.loadConfig()
    }
}
