/*
 * Immutable pair of boolean lobby flags with value equality; the no-argument constructor sets both
 * false.
 */
package app.ui.lambdas;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LobbyFeatureFlags {

    public final boolean crashGamesEnabled;

    public final boolean onlineScratchersEnabled;

    /**
     * Argument order is online scratchers then crash games, the reverse of field declaration
     * order.
     */
    public LobbyFeatureFlags(boolean onlineScratchersEnabled, boolean crashGamesEnabled) {
        this.onlineScratchersEnabled = onlineScratchersEnabled;
        this.crashGamesEnabled = crashGamesEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LobbyFeatureFlags)) {
            return false;
        }
        LobbyFeatureFlags lobbyFeatureFlags = (LobbyFeatureFlags) obj;
        // Equal only when both flags match; any non-LobbyFeatureFlags, including null, is unequal.
        return onlineScratchersEnabled == lobbyFeatureFlags.onlineScratchersEnabled && crashGamesEnabled == lobbyFeatureFlags.crashGamesEnabled;
    }

    @Override
    public final int hashCode() {
        int omnia = Boolean.hashCode(onlineScratchersEnabled);
        // Example: online scratchers true and crash games false give 1231 * 31 + 1237 = 39398.
        return (omnia * 31) + Boolean.hashCode(crashGamesEnabled);
    }

    @Override
    public final String toString() {
        return "LobbyFeatureFlags(onlineScratchersEnabled=" + onlineScratchersEnabled + ", crashGamesEnabled=" + crashGamesEnabled + ")";
    }

    public LobbyFeatureFlags() {
        this(false, false);
    }
}
