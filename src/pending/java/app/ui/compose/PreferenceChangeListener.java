/*
 * Shared-preferences listener that forwards each change, with the preferences object and the
 * changed key, to a view model selected by kind. Kind 0 goes to LotteryTopAppBarViewModel; any
 * other value goes to ScratcherGameDetailViewModel.
 */
package app.ui.compose;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.va.lottery.feature.games.scratchers.ScratcherGameDetailViewModel;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final ViewModel viewModel;

    public PreferenceChangeListener(ViewModel viewModel, int kindCode) {
        this.kind = kindCode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences p1, String p2) {
        // The view model is cast inside each case, so kind must match the type passed to the
        // constructor or the cast throws.
        switch (this.kind) {
            case 0:
                LotteryTopAppBarViewModel.handlePreferenceChange((LotteryTopAppBarViewModel) this.viewModel, p1, p2);
                return;
            default:
                ScratcherGameDetailViewModel.handleSharedPreferenceChange((ScratcherGameDetailViewModel) this.viewModel, p1, p2);
                return;
        }
    }
}
