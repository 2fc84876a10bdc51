/*
 * Runs the forgotten-password screen: it binds an email field, a submit button, a help link and a
 * toolbar, and passes every edit and submit to ForgotPasswordViewModel. The view model's LiveData
 * drives the UI in return: buttonState sets the submit button, loading locks the field, and
 * errorEvent opens an alert. A true successEvent returns the typed email to the caller as
 * RESULT_OK under the "data_email" extra, then finishes. Each onResume reports the screen to
 * analytics.
 */
package com.va.lottery.feature.forgot_password

import activity.ActivityInjector
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.va.lottery.R
import com.va.lottery.view.LoadingButton

import javax.inject.Inject

import com.va.lottery.BaseActivity

import com.va.lottery.analytics.AnalyticsScreen
import analytics.Analytics

import com.va.lottery.view.ButtonState
import ui.common.setDebouncedOnClick


class ForgotPasswordActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and keeps
     * its loading and button state.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    override fun inject() {
        (generatedComponent() as ActivityInjector).injectForgotPasswordActivity(this)
    }

    private lateinit var toolbar: Toolbar
    private lateinit var emailInput: EditText
    private lateinit var submit: LoadingButton
    private lateinit var needHelp: TextView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupWindow()
        setContentView(R.layout.activity_forgot_password)

        toolbar = findViewById(R.id.forgot_password_toolbar)
        emailInput = findViewById(R.id.email_input)
        submit = findViewById(R.id.submit)
        needHelp = findViewById(R.id.need_help)

        // Returning the insets unchanged leaves them unconsumed for the rest of the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // This reads the current value rather than the emitted one, and only true finishes, so the
        // false set in the view model's init does nothing. The email is read from the field at
        // this moment.
        viewModel.successEvent.observe(this) {
            if (viewModel.successEvent.value == true) {
                val resultData = Intent()
                resultData.putExtra("data_email", emailInput.text.toString())
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }
        viewModel.errorEvent.observe(this) {
            it?.let {
                val dialogBuilder = AlertDialog.Builder(this, R.style.ErrorAlertDialog)
                val dialog = dialogBuilder.setTitle(it.title)
                    .setMessage(it.message)
                    .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }.create()
                dialog.show()
                // getButton only returns the button once the dialog has been shown, so the colour
                // is applied after show() rather than on the builder.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.error_alert_dialog_button_text))
            }
        }

        toolbar.setNavigationOnClickListener {
            finish()
        }

        emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Each keystroke copies the whole text into the view model and re-evaluates the
            // button, so emptying the field turns it DISABLED.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email = sequence.toString()
                viewModel.updateButtonState()
            }
        })

        viewModel.loading.observe(this) {
            emailInput.isEnabled = !it
            if (it) {
                submit.announceForAccessibility(getString(R.string.loading_content_description))
            }
        }
        viewModel.buttonState.observe(this) {
            submit.setState(it)
        }
        submit.setDebouncedOnClick {
            viewModel.submitForgotPassword()
        }

        // The keyboard's Done action submits only when the button is ENABLED, so blank input and a
        // request in flight are ignored. Returning false in every case leaves the action
        // unconsumed, so the default IME handling still runs.
        emailInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (viewModel.buttonState.value == ButtonState.ENABLED) {
                    viewModel.submitForgotPassword()
                }
                return@OnEditorActionListener false
            }
            return@OnEditorActionListener false
        })

        // Passes the link's displayed text, so the event records whatever label the layout shows.
        needHelp.setDebouncedOnClick {
            val currentText = needHelp.text.toString()
            viewModel.sendNPIAnalytics(currentText)
        }
    }

    // The content draws behind the system bars; the toolbar takes the status bar's height as padding.
    private fun setupWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AnalyticsScreen.LOGIN_FORGOT_PASSWORD)
    }

}
