package app.login.ui;

import java.time.LocalDateTime;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Session access; logout reports its result as a Flow of Boolean instead of returning it.
 */
public interface SessionRepository2 {
    boolean isLoggedIn();

    void deleteSession();

    String getSessionToken();

    LocalDateTime getSessionDate();

    MutableStateFlow getSessionState();

    void resetSession();

    Flow requestPlayer(String str, String str2, Object obj);

    /**
     * Seven string arguments; callers must keep the exact order.
     */
    void saveCredentials(String str, String str2, String str3, String str4, String str5, String str6, String str7);

    Flow<Boolean> logout();
}
