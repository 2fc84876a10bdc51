/*
 * Shows the contact screen with three ways to reach support: an email row, a phone row and a
 * website link that opens an in-app web view. setupLinks fills the texts and wires the rows. Email
 * goes through UiUtils.sendEmail with device details in the body and falls back to a snackbar that
 * offers to copy the address. The phone row uses the same permission flow as the close account
 * screen, through requestCallPermissionLauncher and onCallPermissionResult.
 */
package com.va.lottery.feature.more

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import app.ui.binding.ContactUsBinding
import app.helpers.SafeNavigation
import app.helpers.UiUtils
import app.helpers.appendAppUserParam
import javax.inject.Inject
import app.di4.ActionToValWebView
import analytics.Analytics

class ContactUsFragment : ContactUsFragmentBase() {

    private var _binding: ContactUsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created at construction, because the launcher must be registered before the fragment starts.
     */
    private val requestCallPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCallPermissionResult(granted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val toolbar: Toolbar
        get() = binding.subnav.subnavToolbar

    override val title get() = getString(R.string.contact_us)

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AnalyticsScreen.CONTACT_US)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offsetDeviceInfoContainer(binding.scrollview, binding.deviceInfo)

        setupLinks()
    }

    @SuppressLint("SetTextI18n")
    private fun setupLinks() {
        // One value feeds both the shown subtitle and the recipient, so they cannot drift apart.
        val supportEmail = "app@company.example"
        binding.emailAddressSubtitle.text = supportEmail
        binding.emailContainer.setOnClickListener { sendSupportEmail(supportEmail) }

        binding.phoneNumber.text = "555.010.0202"
        binding.phoneContainer.setOnClickListener { callSupportPhone() }
        // setWebviewLink receives openContactPage as the action for the link.
        binding.websiteLink.setWebviewLink { openContactPage() }
    }

    private fun openContactPage() {
        // The contact page URL is passed through appendAppUserParam before navigation.
        val url = appendAppUserParam("https://www.company.example/aboutus/contactus")
        // SafeNavigation wraps the navigate call; the three nulls fill the remaining arguments of
        // ActionToValWebView.
        SafeNavigation.navigateSafely(findNavController(), ActionToValWebView(url, null, null, null))
    }

    private fun sendSupportEmail(email: String) {
        val context = requireContext()
        val subject = getString(R.string.app_name)
        val deviceId = getString(R.string.device_id)
        val versionNumber = getString(R.string.version_number)
        val androidVersion = Build.VERSION.RELEASE
        val deviceModel = getString(R.string.device_model)
        val deviceModelValue = Build.MODEL

        // The body starts with two line breaks, then has one labelled line each for the device id,
        // the version and the model. The labels come from string resources and the last two values
        // from Build.
        val content = "\n\n$deviceId 6.4.10\n$versionNumber $androidVersion\n$deviceModel $deviceModelValue"

        // If sendEmail returns false, a long snackbar appears whose Copy action puts the address
        // on the clipboard instead.
        if (!UiUtils.sendEmail(context, email, subject, content)) {
            Snackbar.make(requireView(), getString(R.string.error_sending_email), Snackbar.LENGTH_LONG)
                .setAction(R.string.copy) { copyEmailToClipboard(email) }.show()
        }
    }

    private fun copyEmailToClipboard(email: String) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stored as plain text with the label support_email.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("support_email", email))
    }

    private fun callSupportPhone() {
        val dialIntent = UiUtils.createDialIntent(PHONE_NUMBER)
        // With no dial intent, the tap does nothing.
        if (dialIntent != null) {
            if (checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            } else {
                UiUtils.dialPhoneNumber(requireContext(), PHONE_NUMBER)
            }
        }
    }

    private fun onCallPermissionResult(granted: Boolean) {
        // Dials only when the user grants the permission; a denial ends the flow.
        if (granted) {
            UiUtils.dialPhoneNumber(requireContext(), PHONE_NUMBER)
        }
    }

    companion object {
        private const val PHONE_NUMBER = "5550100202"
    }
}
