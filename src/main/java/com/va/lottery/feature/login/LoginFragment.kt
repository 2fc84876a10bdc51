/*
 * Drives the login screen: it inflates the binding, pushes the text of the two input fields into
 * the activity-scoped LoginViewModel, and renders the view model's flows into the password end
 * icon, the login button state, the challenge sheet and dialogs. While the view is at least
 * STARTED, collectors react to one-shot events: logged in, biometric credentials retrieved, a
 * Cipher to encrypt or decrypt with, and notices for the user. Success is written as
 * IS_LOGIN_SUCCESS into the previous back stack entry's SavedStateHandle, followed either by
 * navigating up or by a biometric save prompt. binding may only be read between onCreateView and
 * onDestroyView.
 */
package com.va.lottery.feature.login

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.biometrics.CredentialResult
import ui.common.setDebouncedOnClick
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginBinding
import app.helpers.authenticate
import app.helpers.getMarginLayoutParams
import app.helpers.navigateSafely
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.Analytics

@AndroidEntryPoint
class LoginFragment : HiltLoginFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onResume checks it before touching the
     * fields.
     */
    private var _binding: LoginBinding? = null

    /**
     * Throws NullPointerException if read while _binding is null, so it is only safe inside the
     * view's lifetime.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so the view model and its state outlive this fragment's view;
     * onDestroyView resets the login state for that reason.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated before any collector starts; returnSuccessToPreviousScreen reads
     * it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var savedStateHandle: SavedStateHandle

    /**
     * Starts true so the password begins masked; only the end icon listener set in
     * passwordVisibilityToggle flips it.
     */
    private var hidePassword = true

    /**
     * Shows a one-button dialog whose button cancels it; any dismissal, by button, back or outside
     * touch, calls resetLoginDialogErrorEvent on the view model.
     */
    fun buildAlertDialog(title: String, body: String) {
        AlertDialog
            .Builder(
                requireContext(),
                R.style.ThemeOverlay_App_FullscreenDialogAlert,
            )
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(
                R.string.genericPositiveButton,
            ) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .apply {
                setOnDismissListener {
                    viewModel.resetLoginDialogErrorEvent()
                }
            }.also {
                // getButton is only usable once the dialog has been shown, which is why the button
                // colour is applied after show().
                it.show()
                it.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.thm_primary))
            }
    }

    /**
     * While hidePassword is true, lotteryLogo is masked and the "visibility on" icon is shown;
     * otherwise the text is plain and the "visibility off" icon is shown. Each call replaces the
     * end icon's click listener, including the one set for the BIOMETRICS field type.
     */
    fun passwordVisibilityToggle() {
        if (hidePassword) {
            binding.lotteryLogo.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.password.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_visibility_on_white)

            binding.password.endIconContentDescription =
                getString(R.string.login_passwordToggleContentDescription)
            binding.password.setEndIconTintList(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.thm_color_accent1)),
            )

            binding.password.isEndIconVisible = true
        } else {
            binding.lotteryLogo.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.password.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_visibility_off_white)
            binding.password.endIconContentDescription =
                getString(R.string.login_passwordVisibilityToggleContentDescription)
            binding.password.setEndIconTintList(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.thm_color_accent1)),
            )
            binding.password.isEndIconVisible = true
        }
        // The listener flips the flag and calls this method again, which draws the other icon and
        // registers a fresh listener; the cursor is then moved after the last character, for
        // example to index 8 for an 8-character entry.
        binding.password.setEndIconOnClickListener {
            hidePassword = !hidePassword
            passwordVisibilityToggle()
            binding.lotteryLogo.text?.let {
                binding.lotteryLogo.setSelection(it.length)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = LoginBinding.inflate(inflater, container, false)
        requireContext().setTheme(R.style.ThemeOverlay_App_LoginTheme)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The listener sits on binding.container, and the insets it reads are turned into margins
        // instead of padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            // Top and bottom insets are applied as margins
            val systemInset = windowInsets.getInsets(527)
            with(binding) {
                // The toolbar and the container both get the top inset, and only the container
                // also gets the bottom inset.
                loginToolbar.getMarginLayoutParams().topMargin = systemInset.top
                this.container.getMarginLayoutParams().topMargin = systemInset.top
                this.container.getMarginLayoutParams().bottomMargin = systemInset.bottom
            }
            // Returning CONSUMED stops the insets from being dispatched further down to child
            // views, so they do not apply the same insets again.
            WindowInsetsCompat.CONSUMED
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its login state is reset here; otherwise the next
        // view would start from the old state.
        viewModel.resetLoginState()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AnalyticsScreen.LOGIN_LOGIN_PAGE)
        viewModel.sendLoginScreenLoadedAnalytics()
        // Runs on every resume, so the logged-in check and the screen analytics fire again each
        // time the user comes back to this screen.
        viewModel.checkIfUserIsLoggedIn()
        if (_binding != null) {
            // Re-sends the current field text so the view model matches what is on screen, even if
            // the text changed while the fragment was paused.
            viewModel.updateUsername(binding.rootInput.text.toString())
            viewModel.updatePassword(binding.lotteryLogo.text.toString())
        }
    }

    /**
     * With no cipher it navigates up, or, when there is nothing to go up to, navigates to the
     * signed-in graph. With a cipher it only starts the biometric save prompt and does not
     * navigate here. Either way the post-login popup is opened first if uiState asks for it.
     */
    fun returnSuccessToPreviousScreen(lockedCipher: Cipher? = null) {
        val uiState = viewModel.uiState.value
        if (uiState.showPostLoginPopup) {
            npi.openWidget2(isPostLogin = true, loginData = viewModel.loginResponseEvent.value)
        }
        // Written before any navigation so the previous entry reads true when it becomes active
        // again.
        savedStateHandle[IS_LOGIN_SUCCESS] = true
        if (lockedCipher != null) {
            saveBiometrics(lockedCipher)
        } else {
            // navigateUp returns false when there is no destination above this one, for example
            // when login is the start destination.
            if (!findNavController().navigateUp()) {
                findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_loginFragment_to_signedin_nav),
                )
            }
        }
    }

    /**
     * The username and the wasBiometric flag come from the view model's state. The password key is
     * written with a fixed literal rather than the field's text, so the typed password does not go
     * into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(
            "LOGIN_USERNAME",
            viewModel.uiState.value.username,
        )
        outState.putCharSequence(
            "LOGIN_PASSWORD",
            "",
        )
        outState.putBoolean("LOGIN_IS_BIOMETRIC", viewModel.uiState.value.wasBiometric)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login result is reported through the previous back stack entry's saved state
        savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
            ?: SavedStateHandle()
        // Reset on every view creation, so a true value written on an earlier visit does not count
        // for this one.
        savedStateHandle[IS_LOGIN_SUCCESS] = false

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors below are cancelled when the view stops and started again when it
            // starts, so they only touch binding while the view exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // Re-applied on every uiState emission, including ones where the field
                        // type has not changed.
                        when (it.passwordFieldType) {
                            // BIOMETRICS shows the fingerprint icon with extra bottom padding;
                            // VISIBILITY_TOGGLE sets the padding back to 0.
                            PasswordFieldButtonType.BIOMETRICS -> {
                                binding.password.endIconDrawable =
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_fingerprint)
                                binding.password.endIconContentDescription =
                                    getString(R.string.login_biometricsContentDescription)
                                // The end icon's own view is looked up by the material library's
                                // id so its bottom padding can be changed directly.
                                val endIcon: View =
                                    binding.password.findViewById(R.id.text_input_end_icon)
                                endIcon.setPadding(
                                    endIcon.paddingLeft,
                                    endIcon.paddingTop,
                                    endIcon.paddingRight,
                                    binding.password.resources.getDimensionPixelSize(
                                        R.dimen.login_password_end_icon_visibilityhidden_padding_bottom,
                                    ),
                                )

                                // Replaces any visibility toggle listener, so tapping the icon
                                // starts a biometric login instead of unmasking the text.
                                binding.password.setEndIconOnClickListener {
                                    viewModel.tryToUseBiometricsForLogin()
                                }
                                binding.password.setEndIconTintList(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.thm_color_accent1,
                                        ),
                                    ),
                                )
                                binding.password.isEndIconVisible = true
                            }

                            PasswordFieldButtonType.VISIBILITY_TOGGLE -> {
                                // The tint is cleared first, and passwordVisibilityToggle then
                                // sets it again together with the matching icon.
                                binding.password.setEndIconTintList(null)
                                // Uses the current hidePassword value, so repeated emissions keep
                                // whichever visibility the user last chose.
                                passwordVisibilityToggle()
                                val endIcon: View =
                                    binding.password.findViewById(R.id.text_input_end_icon)
                                endIcon.setPadding(
                                    endIcon.paddingLeft,
                                    endIcon.paddingTop,
                                    endIcon.paddingRight,
                                    0,
                                )
                            }

                            PasswordFieldButtonType.HIDDEN -> {
                                binding.password.isEndIconVisible = false
                            }
                        }
                    }
                }
                launch {
                    viewModel.loggedInEvent.collect {
                        // Only a true value leads to success handling; false values are ignored.
                        if (it) returnSuccessToPreviousScreen()
                    }
                }
                launch {
                    viewModel.loginFromBiometricsEvent.collect {
                        it.let { credentialResult ->
                            val success = credentialResult as CredentialResult.Success
                            // setText fires the TextWatchers registered below, which push the
                            // username and password into the view model before login is called.
                            binding.rootInput.setText(success.username)
                            binding.lotteryLogo.setText(success.decryptedPassword)
                            viewModel.login(fromBiometric = true)
                        }
                    }
                }
                launch {
                    viewModel.promptToSaveBiometricsEvent.collect {
                        // The emitted Cipher is passed on as lockedCipher, so this path prompts to
                        // save biometrics instead of navigating.
                        returnSuccessToPreviousScreen(it)
                    }
                }
                launch {
                    viewModel.promptToDecryptWithBiometricsEvent.collect {
                        // Shows the biometric prompt over the activity and hands its result back
                        // to the view model, which then decides what to emit next.
                        authenticate(
                            requireActivity() as AppCompatActivity,
                            lockedCipher = it,
                            onResult = { result ->
                                viewModel.onBiometricsPromptForDecryption(result)
                            },
                        )
                    }
                }
                launch {
                    viewModel.notifyUserOfBiometricsEvent.collect {
                        // A plain dialog with a null button listener, so the button only dismisses
                        // it; the message is the emitted value.
                        AlertDialog.Builder(requireContext())
                            .setTitle(resources.getText(R.string.genericTitleAlert))
                            .setMessage(it)
                            .setPositiveButton(
                                resources.getText(R.string.genericPositiveButton),
                                null,
                            )
                            .show()
                    }
                }
                launch {
                    viewModel.loginState.collect {
                        binding.loginChallengeSheet.apply {
                            val bind = this
                            // A challenge shows the verification sheet. Loading and every other
                            // state dispose of it, its content first: the view composes the content
                            // it holds again at its next layout. Loading also locks both fields and
                            // announces the loading state to screen readers.
                            when (it) {
                                is LoginState.LoginStateChallenge -> {
                                    // Keeps the sheet's composition alive until the view tree's
                                    // lifecycle is destroyed, not just until the view is detached.
                                    setViewCompositionStrategy(
                                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                                    )
                                    setContent {
                                        LoginContentLambda(this@LoginFragment).invoke(currentComposer, 0)
                                    }
                                }

                                is LoginState.LoginStateLoading -> {
                                    binding.rootInput.isEnabled = false
                                    binding.lotteryLogo.isEnabled = false
                                    binding.login.announceForAccessibility(getString(R.string.baselib_screenReaderLoading))
                                    bind.setContent {}
                                    bind.disposeComposition()
                                }

                                else -> {
                                    binding.rootInput.isEnabled = true
                                    binding.lotteryLogo.isEnabled = true
                                    bind.setContent {}
                                    bind.disposeComposition()
                                }
                            }
                        }
                    }
                }
                launch {
                    // A second collector of the same uiState flow; it only updates the login
                    // button's state and runs alongside the field-type collector.
                    viewModel.uiState.collect {
                        binding.login.setState(it.loginButtonState)
                    }
                }
            }
        }

        // Scoped to the view, so only one collector runs; a pending event is shown when a view
        // exists again. buildAlertDialog does not use the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null events are skipped, and a non-null event shows a dialog with its title and
            // body.
            viewModel.loginDialogEvent.collect {
                with(it) {
                    if (this != null) {
                        buildAlertDialog(title, body)
                    }
                }
            }
        }

        // Each change forwards the whole field text to the view model, not only the characters
        // that changed.
        binding.rootInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.updateUsername(charSequence.toString())
            }
        })
        // Keeps the password in the view model in step with lotteryLogo on every change, including
        // text set from code.
        binding.lotteryLogo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.updatePassword(charSequence.toString())
            }
        })
        // Both the button and the keyboard's Done action call login(), and login() reads the
        // values the TextWatchers have already pushed.
        binding.login.setDebouncedOnClick {
            viewModel.login()
        }
        binding.forgotPassword.setDebouncedOnClick {
            viewModel.sendTapForgotPasswordAnalytics(binding.forgotPassword.text.toString())
            npi.openWidget2("ForgotPassword")
        }
        // Sends the tap analytics with the view's current text as its label before opening the
        // widget.
        binding.passwordLayout.setDebouncedOnClick {
            viewModel.sendTapRegistrationAnalytics(binding.passwordLayout.text.toString())
            npi.openWidget2("reg")
        }
        // Goes back without writing true, so the previous entry still reads IS_LOGIN_SUCCESS as
        // false.
        binding.loginToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        with(binding.lotteryLogo) {
            setAccessibilityDelegate(HintClearingAccessibilityDelegate())
            // The Done action logs in only while the login button is enabled; returning false
            // leaves the event unconsumed, so the editor's default Done handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.login.isEnabled) {
                        viewModel.login()
                    }
                }
                false
            }
        }

        // Both the username and the password must be present in the bundle for the fields and
        // wasBiometric to be restored.
        val username = savedInstanceState?.getString("LOGIN_USERNAME", null)
        val password = savedInstanceState?.getString("LOGIN_PASSWORD", null)
        val isBiometric = savedInstanceState?.getBoolean("LOGIN_IS_BIOMETRIC", false) ?: false
        if (username != null && password != null) {
            binding.rootInput.setText(username)
            binding.lotteryLogo.setText(password)
            viewModel.updateWasBiometric(isBiometric)
        }
        // A biometric login is only offered when the view is created for the first time, and not
        // after recreation from saved state.
        if (savedInstanceState == null) viewModel.tryToUseBiometricsForLogin()
    }

    /**
     * Attached to lotteryLogo so accessibility services get the node without its hint text.
     */
    class HintClearingAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Runs after super has filled in the node, so it overrides the hint value that super
            // copied from the view.
            info.hintText = ""
        }
    }

    /**
     * Shows the biometric prompt with the cipher to encrypt with and reports the result to
     * onSaveBiometricsPrompt; it does not navigate.
     */
    private fun saveBiometrics(lockedCipher: Cipher) {
        authenticate(
            requireActivity() as AppCompatActivity,
            lockedCipher = lockedCipher,
            onResult = {
                viewModel.onSaveBiometricsPrompt(it)
            },
        )
    }

    companion object {
        /**
         * The key under which the login result is stored in the previous back stack entry's
         * SavedStateHandle.
         */
        const val IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"
    }
}
