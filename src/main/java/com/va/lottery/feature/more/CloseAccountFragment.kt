/*
 * Shows the close account screen, whose only action is a phone row that records a tap and then
 * places a call. Calling needs the CALL_PHONE permission. callAccountPhone dials at once when the
 * permission is granted; otherwise it asks through requestCallPermissionLauncher, and
 * onCallPermissionResult dials only after the user agrees.
 */
package com.va.lottery.feature.more

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat.checkSelfPermission
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import app.ui.binding.CloseAccountBinding
import app.helpers.UiUtils
import javax.inject.Inject
import analytics.Analytics

class CloseAccountFragment : CloseAccountFragmentBase() {

    private var _binding: CloseAccountBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the fragment reaches STARTED; registering later throws.
     */
    private val requestCallPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCallPermissionResult(granted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CloseAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val title get() = getString(R.string.close_account)

    override val toolbar: Toolbar
        get() = binding.subnav.subnavToolbar

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AnalyticsScreen.CLOSE_ACCOUNT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the scroll view and the device info block to the base class once the view exists.
        offsetDeviceInfoContainer(binding.scrollview, binding.deviceInfo)

        setupLinks()
    }

    @SuppressLint("SetTextI18n")
    private fun setupLinks() {
        // The shown text is set apart from PHONE_NUMBER, so changing one leaves the other as it
        // is.
        binding.phoneNumber.text = "555.010.0101"
        binding.phoneContainer.setOnClickListener { callAccountPhone() }
    }

    private fun callAccountPhone() {
        // The tap is tracked before any check, so it is counted even when no dial intent can be
        // built or the permission is denied.
        analytics.trackEvent("tap_to_call", mapOf())
        val dialIntent = UiUtils.createDialIntent(PHONE_NUMBER)
        // A null dial intent ends the tap silently, with no request and no call.
        if (dialIntent != null) {
            if (checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            } else {
                UiUtils.dialPhoneNumber(requireContext(), PHONE_NUMBER)
            }
        }
    }

    private fun onCallPermissionResult(granted: Boolean) {
        // A denial does nothing further.
        if (granted) {
            UiUtils.dialPhoneNumber(requireContext(), PHONE_NUMBER)
        }
    }

    companion object {
        private const val PHONE_NUMBER = "5550100101"
    }
}
