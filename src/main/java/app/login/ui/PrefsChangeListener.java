/*
 * Keeps the repository's session-state flow in step with preferences. When the player-id or
 * session-token key changes, it recomputes isLoggedIn and writes the result into that flow.
 */
package app.login.ui;

import android.content.SharedPreferences;

import com.va.lottery.feature.login.LoginRepositoryImpl;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LoginRepositoryImpl repository;

    public PrefsChangeListener(LoginRepositoryImpl loginRepositoryImpl) {
        this.repository = loginRepositoryImpl;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            int iHashCode = str.hashCode();
            // The hash comparison is only a quick filter, and equals then confirms the exact key.
            // Any other key, even one with a matching hash, returns without an update.
            if (iHashCode == 1369328985) {
                if (!str.equals("key_player_id")) {
                    return;
                }
            } else if (iHashCode != 194000176 || !str.equals("key_session_token")) {
                return;
            }
            LoginRepositoryImpl loginRepositoryImpl = this.repository;
            loginRepositoryImpl.getSessionState().setValue(loginRepositoryImpl.isLoggedIn());
        }
    }
}
