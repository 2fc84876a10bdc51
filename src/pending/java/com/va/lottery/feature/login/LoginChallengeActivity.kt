/*
 * Builds the second login screen by inflating its layout by hand into a LoginChallengeBinding,
 * seeding LoginViewModel from the intent extras and wiring the views to it. Entries typed into the
 * square prompt go through onNumbersChanged into viewModel.otpCode, followed by validate(). Three
 * coroutines on lifecycleScope and four LiveData observers carry the view model's state and events
 * back to the screen. The one-time-password texts are picked once from otpSentToSms, and the terms
 * text gets a bold, coloured, clickable span. The view model is seeded from the intent before any
 * collector or observer is attached.
 */
package com.va.lottery.feature.login

import analytics.Analytics
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toolbar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.va.lottery.R
import com.va.lottery.view.LoadingButton
import com.va.lottery.view.numbersprompt.SquarePromptView
import common.ViewClickListener
import databinding.LoginChallengeBinding
import kotlinx.coroutines.launch
import login.BaseLotteryActivity
import login.ChallengeClickListener
import login.ChallengeStateCollector
import login.ChallengeStateCompat
import login.ContinueStateCollector
import login.ErrorEventObserver
import login.LoadingObserver
import login.MessageEventObserver
import login.NavigationEventObserver
import login.ResendStateCollector
import login.TermsLinkSpan

/**
 * Second login step: one-time password, new password or updated terms, depending on the
 * challenge state handed over in the intent.
 */
class LoginChallengeActivity : BaseLotteryActivity() {
    /**
     * The second list is ignored. With entries ["4","2","7","1"] all four parse, so the code is
     * "4271". With ["4","","7","1"] only three parse, 3 differs from 4, and the code becomes "".
     * An empty list gives "" as well. validate() runs on every change, whether or not the code is
     * complete.
     */
    private val onNumbersChanged: (List<String>, List<Int>) -> Unit = { primaryNumbers, _ ->
        // A code is only passed on when every entry is a number
        val digits = mutableListOf<Int>()
        for (n in primaryNumbers) {
            // toIntOrNull gives null for blank or non-numeric entries, so they are dropped and the
            // size check below fails.
            val numberOrNull = n.toIntOrNull()
            if (numberOrNull != null) digits.add(numberOrNull)
        }
        val code = if (digits.size == primaryNumbers.size) digits.joinToString("") else ""
        viewModel.otpCode.value = code
        viewModel.validate()
    }

    /**
     * The lambda above reads this delegate only when it is invoked, which is after onCreate, so
     * declaring it first is harmless. viewModels() keeps the instance across configuration
     * changes.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Set inside onCreate through also. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginChallengeBinding

    lateinit var appSettings: Analytics

    /**
     * The transition is overridden after super.finish(), so closing keeps the old screen still and
     * slides this one out downwards.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.no_change_animation, R.anim.slide_out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the content is laid out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // With no parent and attachToRoot false, the view is only attached by setContentView
        // below.
        val inflate = layoutInflater.inflate(R.layout.activity_login_challenge, null, false)
        // Fails like generated view binding when a view of the layout is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        // Each lookup either yields the view or aborts onCreate with the resource name. Some views
        // are only checked for presence and are not kept in the binding.
        run {
            val checkboxBody = inflate.findViewById<TextView>(R.id.checkbox_body)
                ?: throw missingView(R.id.checkbox_body)
            val continueButton = inflate.findViewById<LoadingButton>(R.id.confirm_continue_button)
                ?: throw missingView(R.id.confirm_continue_button)
            inflate.findViewById<LinearLayout>(R.id.login_challenge_checkbox_layout)
                ?: throw missingView(R.id.login_challenge_checkbox_layout)
            val promptContainer = inflate.findViewById<LinearLayout>(R.id.login_challenge_prompt_container)
                ?: throw missingView(R.id.login_challenge_prompt_container)
            // Throws ClassCastException if the layout's root is not a ScrollView.
            val root = (inflate as ScrollView)
            val toolbar = inflate.findViewById<Toolbar>(R.id.login_challenge_toolbar)
                ?: throw missingView(R.id.login_challenge_toolbar)
            inflate.findViewById<TextView>(R.id.new_password_body)
                ?: throw missingView(R.id.new_password_body)
            val newPasswordLayout = inflate.findViewById<LinearLayout>(R.id.new_password_layout)
                ?: throw missingView(R.id.new_password_layout)
            inflate.findViewById<TextView>(R.id.new_password_title)
                ?: throw missingView(R.id.new_password_title)
            val oneTimePasswordBody = inflate.findViewById<TextView>(R.id.one_time_password_body)
                ?: throw missingView(R.id.one_time_password_body)
            val oneTimePasswordLayout = inflate.findViewById<LinearLayout>(R.id.one_time_password_layout)
                ?: throw missingView(R.id.one_time_password_layout)
            val oneTimePasswordTitle = inflate.findViewById<TextView>(R.id.one_time_password_title)
                ?: throw missingView(R.id.one_time_password_title)
            val resendCodeBody = inflate.findViewById<TextView>(R.id.resend_code_body)
                ?: throw missingView(R.id.resend_code_body)
            val resendCodeLine = inflate.findViewById<ImageView>(R.id.resend_code_line)
                ?: throw missingView(R.id.resend_code_line)
            val resendCodeLink = inflate.findViewById<TextView>(R.id.resend_code_link)
                ?: throw missingView(R.id.resend_code_link)
            val squarePrompt = inflate.findViewById<SquarePromptView>(R.id.square_number_prompt)
                ?: throw missingView(R.id.square_number_prompt)
            val termsCheckbox = inflate.findViewById<CheckBox>(R.id.terms_and_conditions_checkbox)
                ?: throw missingView(R.id.terms_and_conditions_checkbox)
            inflate.findViewById<TextView>(R.id.update_terms_body)
                ?: throw missingView(R.id.update_terms_body)
            val updateTermsLayout = inflate.findViewById<LinearLayout>(R.id.update_terms_layout)
                ?: throw missingView(R.id.update_terms_layout)
            inflate.findViewById<TextView>(R.id.update_terms_title)
                ?: throw missingView(R.id.update_terms_title)
            // Arguments are positional, so their order has to match the LoginChallengeBinding
            // constructor.
            LoginChallengeBinding(
                root,
                checkboxBody,
                continueButton,
                promptContainer,
                toolbar,
                newPasswordLayout,
                oneTimePasswordBody,
                oneTimePasswordLayout,
                oneTimePasswordTitle,
                resendCodeBody,
                resendCodeLine,
                resendCodeLink,
                squarePrompt,
                termsCheckbox,
                updateTermsLayout,
            )
        }.also { binding = it }
        setContentView(binding.root)
        // Missing string extras become empty strings rather than null.
        viewModel.setUsername(intent.getStringExtra("LOGIN_USERNAME") ?: "")
        viewModel.setPassword(intent.getStringExtra("LOGIN_PASSWORD") ?: "")
        // Without the extra this is false, so the email texts are chosen below.
        viewModel.otpSentToSms.value = intent.getBooleanExtra("OTP_SENT_TO_SMS", false)
        // Used only as the format argument of the SMS title and body.
        viewModel.smsLastFour = intent.getStringExtra("OTP_CODE_SMS_LAST_FOUR") ?: ""
        // From API 33 the typed overload replaces the deprecated getSerializableExtra(String)
        viewModel.challengeState.value =
            if (Build.VERSION.SDK_INT >= 33) ChallengeStateCompat.read(intent)
            else intent.getSerializableExtra("CHALLENGE_STATE") as LoginChallengeState
        // First validation, run once all intent values are in place. Later runs come from
        // onNumbersChanged.
        viewModel.validate()
        // The same listener class handles the resend link further down, distinguished only by a
        // different integer.
        binding.toolbar.setNavigationOnClickListener(ChallengeClickListener(this, 0))
        // navigationIcon can be null, in which case no tint is applied.
        binding.toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(binding.toolbar.context, R.color.lottery_green)
        )
        binding.squarePromptView.initialize()
        // Every change of the prompt's entries rebuilds the whole code through onNumbersChanged.
        binding.squarePromptView.setOnTextChangedListener(onNumbersChanged)
        run {
            // Read once here. This class does not set these three texts again if the value changes
            // later.
            val value = viewModel.otpSentToSms.value
            if (value) {
                // The SMS strings take smsLastFour as a format argument, while the email strings
                // take none.
                binding.oneTimePasswordTitle.setText(
                    getString(R.string.login_challenge_title_one_time_password_sent_to_sms, viewModel.smsLastFour)
                )
                binding.oneTimePasswordBody.setText(
                    getString(R.string.login_challenge_body_one_time_password_sent_to_sms, viewModel.smsLastFour)
                )
                binding.resendCodeBody.setText(
                    getString(R.string.login_challenge_resend_code_delay_text_sms)
                )
            } else {
                binding.oneTimePasswordTitle.setText(
                    getString(R.string.login_challenge_title_one_time_password_sent_to_email)
                )
                binding.oneTimePasswordBody.setText(
                    getString(R.string.login_challenge_body_one_time_password_sent_to_email)
                )
                binding.resendCodeBody.setText(
                    getString(R.string.login_challenge_resend_code_delay_text_email)
                )
            }
        }
        binding.resendCodeLink.setOnClickListener(ChallengeClickListener(this, 1))
        val checkbox = (binding.checkboxContainer)
        // Clicks land on the whole container, and ViewClickListener receives the container view
        // itself.
        checkbox.setOnClickListener(ViewClickListener(this, checkbox, 3))
        run {
            val localizedString = getResources().getString(R.string.login_challenge_checkbox_body)
            val hyperlink =
                getResources().getString(R.string.login_challenge_terms_and_conditions_hyperlink)
            // String.format uses the default locale, and the hyperlink text is inserted where the
            // format specifier sits.
            val format = String.format(localizedString, hyperlink)
            val spannableString = SpannableString(format)
            // The link text ends one character before the end of the formatted text
            val length = ((format.length - 1) - hyperlink.length)
            val linkEnd = (format.length - 1)
            // Bold, colour and TermsLinkSpan all share the same start and end, so style and click
            // area coincide.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), length, linkEnd, 33)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.lottery_green)),
                length,
                linkEnd,
                33,
            )
            spannableString.setSpan(TermsLinkSpan(this), length, linkEnd, 33)
            binding.checkboxBody.setText(spannableString)
            // LinkMovementMethod routes touches on the text to clickable spans. Without it the
            // link is shown but does not react.
            binding.checkboxBody.setMovementMethod(LinkMovementMethod.getInstance())
        }
        // These coroutines are cancelled with lifecycleScope when the activity is destroyed, and
        // each collector receives the activity.
        lifecycleScope.launch(block = ChallengeStateCollector(this))
        lifecycleScope.launch(block = ContinueStateCollector(this))
        lifecycleScope.launch(block = ResendStateCollector(this))
        // LiveData delivers values only while the activity is at least started and removes the
        // observers when it is destroyed.
        viewModel.navigationEvent.observe(
            this,
            NavigationEventObserver(this)
        )
        viewModel.errorEvent.observe(
            this,
            ErrorEventObserver(this)
        )
        viewModel.isLoading.observe(
            this,
            LoadingObserver(this)
        )
        viewModel.messageEvent.observe(
            this,
            MessageEventObserver(this)
        )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
