package app.ui;

import com.va.lottery.data.domain.game.DrawInfo;
import com.va.lottery.feature.promos.PromoMonthlyPrize;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Raw Comparator: the element type depends on lambdaId, and a wrong element type throws in the
 * casts.
 */
public final class SortComparator implements Comparator {
    public final int lambdaId;

    public SortComparator(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch ( lambdaId ) {
            case 0:
                // Id 0 compares PromoMonthlyPrize dates, with a first.
                return ComparisonsKt.compareValues(((PromoMonthlyPrize) a).getStartDate(), ((PromoMonthlyPrize) b).getStartDate());
            default:
                // Other ids compare lists of DrawInfo. b's date is passed first, the reverse of
                // case 0, and a null result from firstOrNull yields a null date.
                DrawInfo firstDraw2 = (DrawInfo) CollectionsKt.firstOrNull((List) b);
                Date date2 = firstDraw2 != null ? firstDraw2.getDrawDate() : null;
                DrawInfo firstDraw1 = (DrawInfo) CollectionsKt.firstOrNull((List) a);
                return ComparisonsKt.compareValues(date2, firstDraw1 != null ? firstDraw1.getDrawDate() : null);
        }
    }
}
