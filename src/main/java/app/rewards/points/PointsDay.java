/*
 * Value type pairing a day number with its PointActivity list; equality, hash and text form all
 * use both fields.
 */
package app.rewards.points;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class PointsDay {

    public final int dayNumber;
    public final List<PointActivity> activities;

    public PointsDay(int dayNumber, List<PointActivity> activities) {
        this.dayNumber = dayNumber;
        this.activities = activities;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PointsDay) {
                PointsDay other = (PointsDay) object;
                int dayNumber = other.dayNumber;
                // Equal only when the day numbers match and the lists are equal under List.equals,
                // which is order-sensitive; activities must be non-null here.
                if (this.dayNumber == dayNumber && activities.equals(other.activities)) {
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
        // The hash is 31 * dayNumber + activities.hashCode(); for day 3 with an empty list that is
        // 93 + 1 = 94.
        int hash = Integer.hashCode(dayNumber);
        hash *= 31;
        int hash2 = activities.hashCode();
        return hash + hash2;
    }

    @Override
    public final String toString() {
        return "PointsDay(dayNumber=" + dayNumber + ", activities=" + activities + ")";
    }
}
