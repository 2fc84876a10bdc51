/*
 * Contract for the login session. It answers whether a user is logged in and exposes the session
 * token, the expiry and a mutable logged-in flow. It also requests login and logout as flows and
 * persists credentials.
 */
package app.login.ui;

import com.va.lottery.feature.login.LoginState;

import java.time.LocalDateTime;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface LoginRepository {
    boolean isLoggedIn();

    void refreshLoginState();

    String getSessionToken();

    LocalDateTime getSessionExpiry();

    MutableStateFlow<Boolean> getSessionState();

    void refreshSession();

    Flow<LoginState> requestLogin(String username, String password, Object challenge);

    void saveCredentials(String token, String trustedDeviceToken, String playerId, String firstName, String lastName, String lastLoginTimestamp, String serverTimeStamp);

    Flow<Boolean> logout();
}
