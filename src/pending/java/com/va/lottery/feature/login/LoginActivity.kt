/*
 * Runs the login screen. It binds the layout's views, passes each username and password edit and
 * each submit action to LoginViewModel, and draws the view model's LiveData streams back onto
 * those views: end-icon mode, loading, button state, errors and login success. The password
 * field's end icon works as a biometric trigger, a show/hide toggle, or is hidden, depending on
 * passwordIconState. When the view model emits a Cipher, the activity shows a BiometricPrompt
 * bound to that cipher and passes the outcome to a callback built around this activity. Typed text
 * and the biometric flag go into the saved-state bundle, and loadInitialState runs only on a fresh
 * start.
 */
package com.va.lottery.feature.login

import com.va.lottery.analytics.AnalyticsScreen
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.va.lottery.R
import com.va.lottery.feature.registration.RegistrationActivity
import com.va.lottery.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.Analytics2
import ui.BaseActivity
import ui.PasswordIconState
import widget.bindClick

/**
 * Hilt injects analytics during super.onCreate, so it is ready before any observer or onResume
 * uses it.
 */
@AndroidEntryPoint
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * All these views are assigned in onCreate right after setContentView, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var container: View
    private lateinit var toolbar: Toolbar
    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var passwordContainer: TextInputLayout
    private lateinit var login: LoadingButton
    private lateinit var forgotPassword: TextView
    private lateinit var registerAccount: TextView
    private lateinit var toast: TextView

    private val viewModel: LoginViewModel by viewModels()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hides the toast view; onDestroy asks handler to drop it before the activity goes away.
     */
    private val hideToastRunnable: () -> Unit = {
        toast.visibility = View.GONE
    }

    /**
     * Starts true, so the field is masked when toggle mode first applies. Only the end-icon click
     * in updatePasswordVisibility flips it, and it is not saved, so a recreated screen starts
     * masked again.
     */
    private var passwordHidden = true

    /**
     * Launchers must be registered before the activity reaches STARTED, which is why they are
     * created as fields. The result callback does nothing, so coming back from registration leaves
     * this screen as it was.
     */
    private val registrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }

    private val biometricLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureWindow()
        setContentView(R.layout.activity_login)

        container = findViewById(R.id.container)
        toolbar = findViewById(R.id.login_toolbar)
        username = findViewById(R.id.username)
        password = findViewById(R.id.password)
        passwordContainer = findViewById(R.id.password_layout)
        login = findViewById(R.id.login)
        forgotPassword = findViewById(R.id.forgot_password)
        registerAccount = findViewById(R.id.register_account)
        toast = findViewById(R.id.toast)

        // Pads the root's top by the status-bar inset so the toolbar is not drawn under it.
        ViewCompat.setOnApplyWindowInsetsListener(
            container,
            InsetsListener(this)
        )

        viewModel.passwordIconState.observe(this) { newState ->
            when (newState) {
                PasswordIconState.BIOMETRIC -> {
                    passwordContainer.setEndIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_biometric_login))
                    passwordContainer.setEndIconContentDescription(getString(R.string.biometrics_button_content_description))
                    // text_input_end_icon is the end icon view inside TextInputLayout. The
                    // biometric icon gets extra bottom padding here, and the toggle branch resets
                    // it to 0 so the padding does not carry over when the mode changes.
                    val v = passwordContainer.findViewById<View>(R.id.text_input_end_icon)
                    val pR = passwordContainer.resources
                    val paddingBottom = pR.getDimensionPixelSize(R.dimen.login_password_biometric_icon_padding_bottom)
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
                    // Replaces any show/hide listener, so a tap now starts biometric login instead
                    // of toggling the mask.
                    passwordContainer.setEndIconOnClickListener {
                        viewModel.biometricLogin()
                    }
                    passwordContainer.setEndIconTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.lottery_green)
                        )
                    )
                    passwordContainer.isEndIconVisible = true
                }
                PasswordIconState.TOGGLE_VISIBILITY -> {
                    passwordContainer.setEndIconTintList(null)
                    // Sets the drawable, description, tint and click listener for the current
                    // passwordHidden value, replacing the biometric listener.
                    updatePasswordVisibility()
                    val v = passwordContainer.findViewById<View>(R.id.text_input_end_icon)
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
                }
                PasswordIconState.NONE -> {
                    passwordContainer.isEndIconVisible = false
                }
                else -> {
                    // Any other state is treated like NONE.
                    passwordContainer.isEndIconVisible = false
                }
            }
        }

        viewModel.loggedIn.observe(this) { loggedIn ->
            if (loggedIn) {
                finishLogin()
            }
        }

        viewModel.savedCredentials.observe(this) {
            // setText fires the TextWatchers below right away, so the view model already holds
            // both values when updateState runs.
            username.setText(it.username)
            password.setText(it.password)
            viewModel.updateState(enableLocalLogin = true)
        }

        viewModel.biometricUnlockCipher.observe(this) { cipher ->
            authenticateWithCipher(this, cipher, BiometricUnlockCallback(this))
        }
        viewModel.biometricAltUnlockCipher.observe(this) { cipher ->
            authenticateWithCipher(this, cipher, BiometricAltUnlockCallback(this))
        }
        viewModel.biometricError.observe(this) {
            // The OK button has no listener, so it only dismisses the dialog.
            AlertDialog.Builder(this)
                .setTitle(resources.getText(R.string.login_error_biometrics_title))
                .setMessage(it)
                .setPositiveButton(resources.getText(R.string.ok), null)
                .show()
        }

        viewModel.loginError.observe(this) { error ->
            error?.run {
                val dialog = AlertDialog.Builder(this@LoginActivity, R.style.ErrorAlertDialog)
                    .setTitle(error.title)
                    .setMessage(error.message)
                    .setPositiveButton(
                        R.string.ok
                    ) { dialogInterface, _ -> dialogInterface.cancel() }
                    .create()
                dialog.show()
                // AlertDialog creates its buttons on show, so the colour can only be set after
                // dialog.show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(this@LoginActivity, R.color.error_alert_dialog_button_text)
                )
                // Clearing the value stops LiveData from showing the same error again when it
                // redelivers the latest value to a new observer, for example after rotation.
                viewModel.mutableLoginError.value = null
            }
        }

        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                // Only the text fields are locked here; the button's look comes from
                // loginButtonState.
                username.isEnabled = false
                password.isEnabled = false
                login.announceForAccessibility(getString(R.string.loading_content_description))
            } else {
                username.isEnabled = true
                password.isEnabled = true
            }
        }

        viewModel.loginButtonState.observe(this) { state ->
            login.setState(state)
        }

        username.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Allow empty TextWatchers
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The whole current text is sent on each change, not just the changed range.
                viewModel.updateUsername(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                // Allow empty TextWatchers
            }

        })

        password.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Allow empty TextWatchers
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                viewModel.updatePassword(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                // Allow empty TextWatchers
            }

        })

        login.bindClick {
            // This is the same submit call used by the keyboard's Done or Enter in the editor
            // listener below.
            viewModel.updateState()
        }

        forgotPassword.bindClick {
            // Passes the link's own label text to the view model.
            viewModel.forgotPassword(forgotPassword.text.toString())
            Analytics2.logEvent("ForgotPassword")
        }

        registerAccount.bindClick { view ->
            val buttonText = registerAccount.text.toString()
            viewModel.tracker.trackEvent(
                "tap_link",
                mapOf(
                    "link_tapped" to "reg".lowercase(),
                    "link_tapped_text" to buttonText,
                    "link_type" to "npi widget",
                )
            )
            val intent = Intent(view.context, RegistrationActivity::class.java)
            registrationLauncher.launch(intent)
        }

        toolbar.setNavigationOnClickListener {
            // No result is set, so the caller gets the default RESULT_CANCELED.
            finish()
        }

        password.setOnEditorActionListener { textView, actionId, keyEvent ->

            val attemptedLogIn =
                (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE

            if (attemptedLogIn) {
                viewModel.updateState()
            }

            // Returning true consumes every editor action, including ones that are not submits.
            true
        }

        val userName = savedInstanceState?.getCharSequence("LOGIN_USERNAME", null)?.toString()
        val pass = savedInstanceState?.getCharSequence("LOGIN_PASSWORD", null)?.toString()
        val biome = savedInstanceState?.getBoolean("LOGIN_IS_BIOMETRIC", false) ?: false

        // Fields and the biometric flag are restored only when both strings were saved. With no
        // bundle, biome falls back to false.
        if (userName != null && pass != null) {
            username.setText(userName)
            password.setText(pass)
            viewModel.biometricEnabled = biome
        }

        // On recreation the view model from viewModels() survives and the fields come from the
        // bundle, so the initial load runs only once.
        if (savedInstanceState == null) {
            viewModel.loadInitialState()
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            observeRoutine(this@LoginActivity)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(hideToastRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from registration or from the background logs the
        // screen and funnel step 1 again.
        analytics.trackScreen(AnalyticsScreen.LOGIN_LOGIN_PAGE)

        viewModel.tracker.trackEvent(
            "player_login",
            mapOf(
                "funnel" to "login",
                "funnel_step" to "1",
                "funnel_step_name" to "load login screen"
            )
        )

        // Sends the current field text to the view model so it matches what is on screen.
        viewModel.updateUsername(username.text.toString())
        viewModel.updatePassword(password.text.toString())
        if (viewModel.biometricStore.isBiometricEnabled()) {
            // postValue sends the value to observers later, on the main thread.
            viewModel.biometricAvailable.postValue(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putCharSequence("LOGIN_USERNAME", username.text)
        outState.putCharSequence("LOGIN_PASSWORD", password.text)
        // Saves the same keys that onCreate reads back.
        outState.putBoolean("LOGIN_IS_BIOMETRIC", viewModel.biometricEnabled)
    }

    /**
     * Uses the main executor so the callback runs on the UI thread. Wrapping the cipher in a
     * CryptoObject ties a successful authentication to that cipher.
     */
    private fun authenticateWithCipher(
        activity: LoginActivity,
        cipher: Cipher,
        onResult: (BiometricResult) -> Unit
    ) {
        try {
            val mainExecutor = ContextCompat.getMainExecutor(activity)
            val promptInfo = createPromptInfo(activity)
            val callback = BiometricAuthCallback(onResult)
            BiometricPrompt(activity, mainExecutor, callback)
                .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        } catch (e: Throwable) {
            // Only GeneralSecurityException becomes a SecurityFailure result; every other
            // throwable is rethrown unchanged.
            if (e !is GeneralSecurityException) {
                throw e
            }
            onResult(BiometricResult.Failure(BiometricError.SecurityFailure))
        }
    }

    private class InsetsListener(val activity: Activity) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Only the top padding changes; the insets are returned unconsumed, so child views
            // still receive them.
            v.updatePadding(top = insets.systemWindowInsetTop)
            return insets
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * BiometricPrompt requires negative button text when device credentials are not allowed,
         * or build throws. Tapping that button cancels the prompt with ERROR_NEGATIVE_BUTTON sent
         * to the callback.
         */
        private fun createPromptInfo(activity: AppCompatActivity): BiometricPrompt.PromptInfo {
            return BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.prompt_info_title))
                .setNegativeButtonText(activity.getString(R.string.prompt_info_use_app_password))
                .build()
        }
    }

    /**
     * Draws the toggle for passwordHidden and installs a listener that flips the flag and calls
     * this method again. Example: true shows masked text with ic_hide_password; one tap makes it
     * false, shows plain text with ic_show_password, and installs a fresh listener.
     */
    private fun updatePasswordVisibility() {
        if (passwordHidden) {
            // Hide password
            password.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordContainer.setEndIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_hide_password))
            passwordContainer.setEndIconContentDescription(getString(R.string.show_password_content_description))
            passwordContainer.setEndIconTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.lottery_green)
                )
            )
            passwordContainer.setEndIconVisible(true)
        } else {
            // Show password
            password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordContainer.setEndIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_show_password))
            passwordContainer.setEndIconContentDescription(getString(R.string.hide_password_content_description))
            passwordContainer.setEndIconTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.lottery_green)
                )
            )
            passwordContainer.setEndIconVisible(true)
        }

        passwordContainer.setEndIconOnClickListener {
            passwordHidden = !passwordHidden
            updatePasswordVisibility()
        }
    }

    /**
     * The analytics event is logged only when rememberMe is set. The launching intent is sent back
     * as the RESULT_OK data before the screen closes.
     */
    private fun finishLogin() {
        if (viewModel.rememberMe) {
            Analytics2.logEvent(login = true, username = viewModel.lastUsername.value)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
