/*
 * Pairs two int values, a title and a body, as an immutable value with field-wise equality, a
 * matching hash and a readable string form.
 */
package rewards;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RewardsLimitDescription {
    public final int body;
    public final int title;

    public RewardsLimitDescription(int title, int body) {
        this.title = title;
        this.body = body;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardsLimitDescription) || this.title != ((RewardsLimitDescription) obj).title || this.body != ((RewardsLimitDescription) obj).body) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields as 31 times title plus body, so title 2 and body 3 give 65.
        return Integer.hashCode(this.body) + (Integer.hashCode(this.title) * 31);
    }

    public final String toString() {
        // Prints title before body, for example RewardsLimitDescription(title=2, body=3).
        StringBuilder sb = new StringBuilder("RewardsLimitDescription(title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(")");
        return sb.toString();
    }
}
