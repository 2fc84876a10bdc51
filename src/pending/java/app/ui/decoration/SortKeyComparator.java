/*
 * Compares two elements by an int sort key taken from either element type, using compareValues in
 * both cases.
 */
package app.ui.decoration;

import com.va.lottery.data.domain.rewards.PunchcardObject;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// kind 0 orders pairs by their first value; any other kind orders zallavex by status.
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                // Each pair's first value must be a Number. intValue truncates longs or decimals
                // before the comparison.
                return ComparisonsKt.compareValues(((Number) ((Pair) o1).getFirst()).intValue(), ((Number) ((Pair) o2).getFirst()).intValue());
            default:
                // Order follows the status enum's declaration order; a null status throws
                // NullPointerException.
                return ComparisonsKt.compareValues(((PunchcardObject) o1).punchcardStatus.ordinal(), ((PunchcardObject) o2).punchcardStatus.ordinal());
        }
    }
}
