/*
 * Value snapshot of four connection flags: connected, validated, metered and not roaming. equals
 * compares the flags one by one, hashCode folds them into one int with the factor 31, and toString
 * lists them by name.
 */
package app.constraints;

import androidx.core.view.y;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;

    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered,
                        boolean isNotRoaming
    ) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) object;
        // Flags are compared in declaration order, and any mismatch returns false at once; these
        // are the same fields hashCode uses.
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (isValidated != other.isValidated) {
            return false;
        }
        if (isMetered != other.isMetered) {
            return false;
        }
        if (isNotRoaming != other.isNotRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Each flag becomes 0 or 1, and the ternaries keep that value, so the result is ((c * 31 +
        // v) * 31 + m) * 31 + r.
        int isConnected = this.isConnected ? 1 : 0;
        isConnected = (isConnected != 0 ? 1 : isConnected) * 31;

        int isValidated = this.isValidated ? 1 : 0;
        isConnected += isValidated != 0 ? 1 : isValidated;
        isConnected *= 31;

        int isMetered = this.isMetered ? 1 : 0;
        isConnected += isMetered != 0 ? 1 : isMetered;
        isConnected *= 31;

        int isNotRoaming = this.isNotRoaming ? 1 : 0;
        // With all four flags true: ((31 + 1) * 31 + 1) * 31 + 1 = 30784, the largest possible
        // result; all false gives 0, so the sum cannot overflow.
        isConnected += isNotRoaming;

        return isConnected;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(isConnected);
        builder.append(", isValidated=");
        builder.append(isValidated);
        builder.append(", isMetered=");
        builder.append(isMetered);
        builder.append(", isNotRoaming=");
        // appends the last value and the closing parenthesis
        String out = y.c(builder, isNotRoaming, ')');
        return out;
    }
}
