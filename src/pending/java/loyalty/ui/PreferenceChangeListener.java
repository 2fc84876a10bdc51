/*
 * Preferences listener shared by two owners and selected by kind. Kind 0 watches one key and
 * clears a LoyaltyTokenManager when its stored session token is gone while the user is still
 * marked logged in. Any other kind forwards every change to
 * DashboardViewModel.onPreferenceChanged.
 */
package loyalty.ui;

import android.content.SharedPreferences;

import com.va.lottery.feature.dashboard.DashboardViewModel;
import com.va.lottery.feature.loyalty.LoyaltyTokenManager;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final Object owner;
   public final int kind;

   public PreferenceChangeListener(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      switch (this.kind) {
         case 0:
            // Only a change of the session token is of interest here
            if (key != null && key.hashCode() == 194000176 && key.equals("key_session_token")) {
               LoyaltyTokenManager manager = (LoyaltyTokenManager)this.owner;
               // clear runs only when both conditions hold. For example, the token is removed
               // while logged in, so clear runs; the token is written, or removed while already
               // logged out, so nothing happens.
               if (!manager.datastore.hasSessionToken() && ((Boolean)manager.mutableLoggedIn.getValue()).booleanValue()) {
                  manager.clear();
               }
            }

            return;
         default:
            // Preferences and key are forwarded as received, including a null key.
            DashboardViewModel.onPreferenceChanged((DashboardViewModel)this.owner, preferences, key);
      }
   }
}
