/*
 * Returns the list's size at the time of each call. Index 0 reports at least 1, so an empty list
 * gives 1 and three items give 3. Other indexes give the raw size.
 */
package app.composables;

import java.util.List;

public final class SizeSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final List items;

    public SizeSupplier(List items, int i) {
        this.index = i;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                int size = items.size();
                return Integer.valueOf(size < 1 ? 1 : size);
            default:
                return Integer.valueOf(items.size());
        }
    }
}
