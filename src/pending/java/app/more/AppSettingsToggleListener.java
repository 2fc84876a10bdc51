/*
 * Checked-change listener that forwards each switch toggle, with the button and its new state, to
 * the biometrics handler of the AppSettingsFragment it was built with.
 */
package app.more;

import android.widget.CompoundButton;

import com.va.lottery.feature.more.AppSettingsFragment;

public final class AppSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsFragment settingsFragment;

    public AppSettingsToggleListener(AppSettingsFragment obj) {
        this.settingsFragment = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppSettingsFragment.onBiometricsToggled(this.settingsFragment, compoundButton, z);
    }
}
