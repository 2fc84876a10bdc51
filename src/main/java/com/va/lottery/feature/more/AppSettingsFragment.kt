/*
 * Shows the app settings screen: a biometrics row that follows the status the view model
 * publishes, and a push notifications row that opens the system notification settings. Each new
 * biometricsToggleStatus value goes to bindToggleStatus, which rebuilds the row's listeners. A
 * user tap goes back through the switch listener into viewModel.enableBiometrics. The binding
 * exists only between onCreateView and onDestroyView, so the observer and all listeners are tied
 * to the view lifecycle.
 */
package com.va.lottery.feature.more

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import app.ui.binding.SettingsToggleBinding
import javax.inject.Inject
import app.util.random.DataStore
import analytics.Analytics

class AppSettingsFragment : AppSettingsFragmentBase() {

    private var _binding: SettingsToggleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; every use below runs while the
     * view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    @Inject lateinit var datastore: DataStore

    /**
     * Passes the new switch state to the view model. It is attached only in the ENABLED and
     * DISABLED_BUT_AVAILABLE states, so it never fires for a status-driven isChecked change.
     */
    private fun onBiometricsToggled(button: CompoundButton, checked: Boolean) {
        viewModel.enableBiometrics(checked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsToggleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val toolbar: Toolbar
        get() = binding.subnav.subnavToolbar

    override val title: String
        get() = getString(R.string.biometric_button)

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        analytics.trackScreen(AnalyticsScreen.APP_SETTINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toggleListener = CompoundButton.OnCheckedChangeListener { compoundButton, b -> onBiometricsToggled(compoundButton, b) }
        // A tap anywhere on the container flips the switch, which then fires toggleListener, so
        // row taps and switch taps both end in enableBiometrics.
        val onClickListener = View.OnClickListener { toggleBiometricsSwitch() }
        // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding would
        // throw.
        viewModel.biometricsToggleStatus.observe(viewLifecycleOwner) { status -> bindToggleStatus(toggleListener, onClickListener, status) }
        binding.pushNotificationsButton.setOnClickListener {
            sendPushNotificationsTapAnalytics()
            openNotificationSettings()
        }
    }

    private fun bindToggleStatus(
        toggleListener: CompoundButton.OnCheckedChangeListener,
        clickListener: View.OnClickListener,
        status: BiometricsToggleStatus
    ) {
        // Disabling toggle handling
        binding.biometricsSwitch.setOnCheckedChangeListener(null)
        binding.biometricsContainer.setOnClickListener(null)

        // Reset on every status, because an earlier HIDDEN or NOT_AVAILABLE bind may have
        // changed visibility.
        binding.biometricsContainer.isVisible = true
        binding.biometricsSubtitle.isVisible = false

        when (status) {
            BiometricsToggleStatus.ENABLED -> {
                // isChecked is set while no listener is attached, so echoing the view model's
                // state does not call enableBiometrics again.
                binding.biometricsSwitch.isChecked = true
                binding.biometricsSwitch.setOnCheckedChangeListener(toggleListener)
                binding.biometricsContainer.setOnClickListener(clickListener)
            }
            BiometricsToggleStatus.DISABLED_BUT_AVAILABLE -> {
                binding.biometricsSwitch.isChecked = false
                binding.biometricsSwitch.setOnCheckedChangeListener(toggleListener)
                binding.biometricsContainer.setOnClickListener(clickListener)
            }
            BiometricsToggleStatus.NOT_AVAILABLE -> {
                binding.biometricsSwitch.isChecked = false
                binding.biometricsSubtitle.isVisible = true
                // In this state any switch change or row tap opens the enrolment screen instead of
                // toggling. The switch was unchecked before this listener was set, so that reset
                // does not launch it.
                binding.biometricsSwitch.setOnCheckedChangeListener { _, _ ->
                    deepLinkToBiometrics()
                }
                binding.biometricsContainer.setOnClickListener {
                    deepLinkToBiometrics()
                }
            }

            // The listeners stay cleared from the start of this method, so the hidden row reacts
            // to nothing.
            BiometricsToggleStatus.HIDDEN -> binding.biometricsContainer.isVisible = false
        }
    }

    private fun deepLinkToBiometrics() {
        this@AppSettingsFragment.requireActivity().startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
    }

    private fun toggleBiometricsSwitch() {
        binding.biometricsSwitch.isChecked = !binding.biometricsSwitch.isChecked
    }

    private fun openNotificationSettings() {
        val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.va.lottery")
        startActivity(settingsIntent)
    }

    private fun sendPushNotificationsTapAnalytics() {
        // Sends the title twice, once lowercased as an identifier and once as shown; a title of
        // "Push Notifications" gives "push notifications" and "Push Notifications".
        analytics.trackEvent(
            "tap_link",
            mapOf(
                "link_tapped" to binding.pushNotificationsTitle.text.toString().lowercase(),
                "link_tapped_text" to binding.pushNotificationsTitle.text.toString(),
                "link_type" to "app redirect"
            )
        )
    }
}
