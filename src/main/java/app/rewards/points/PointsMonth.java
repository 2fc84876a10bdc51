/*
 * Value type pairing a month number with its PointsDay list, so months nest days, which nest
 * activities; both fields drive equality, hash and text form.
 */
package app.rewards.points;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class PointsMonth {

    public final int month;
    public final List<PointsDay> days;

    public PointsMonth(int month, List<PointsDay> days) {
        this.month = month;
        this.days = days;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PointsMonth) {
                PointsMonth other = (PointsMonth) object;
                int month = other.month;
                // Equality recurses into each PointsDay through List.equals, so two months match
                // only when they hold equal days in the same order.
                if (this.month == month && days.equals(other.days)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For month 2 with an empty list: 2 * 31 + 1 = 63.
        int hash = Integer.hashCode(month);
        hash = 31 * hash;
        hash += days.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "PointsMonth(month=" + month + ", days=" + days + ")";
    }
}
