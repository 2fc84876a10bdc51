/*
 * Handles clicks in the games filter and the brand selection. Variant 0 toggles a FilterOption in
 * a FilterAdapter's selectedOptions set, calls updateFilteredGames, and notifies only the rows
 * whose state changed. Any other variant forwards the clicked holder's brand name to an
 * OnGameSelectedListener. The receiver and argument are cast per variant, so their types must
 * match the variant chosen at construction.
 */
package app.games.filter;

import kotlin.collections.CollectionsKt;
import app.lottery.selection.GameBrandViewHolder;
import app.lottery.selection.OnGameSelectedListener;

import android.view.View;

import com.va.lottery.feature.games.filter.FilterCategory;
import com.va.lottery.feature.games.filter.FilterOption;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * For variant 0 this is a FilterAdapter; otherwise it is an OnGameSelectedListener.
     */
    public final Object receiver;
    /**
     * For variant 0 this is the clicked FilterOption; otherwise it is a GameBrandViewHolder.
     */
    public final Object argument;

    public SelectionClickListener(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FilterAdapter filterAdapter = (FilterAdapter) this.receiver;
                HashSet<FilterOption> hashSet = filterAdapter.selectedOptions;
                FilterOption filterOption = (FilterOption) this.argument;
                // Clicking a selected option deselects it, but only in a multi-selection category;
                // otherwise nothing changes and no notification is sent.
                if (hashSet.contains(filterOption)) {
                    // an option of a single-selection category cannot be deselected
                    if (!filterAdapter.findCategory(filterOption).singleSelection) {
                        filterAdapter.selectedOptions.remove(filterOption);
                        filterAdapter.updateFilteredGames();
                        // Refreshes the option's own row, then the position equal to the size of
                        // items, one past its last entry (position 12 for a 12-entry list).
                        filterAdapter.notifyItemChanged(((List) filterAdapter.items).indexOf(filterOption));
                        filterAdapter.notifyItemChanged(((List) filterAdapter.items).size());
                    }
                } else {
                    FilterCategory filterCategoryFindCategory = filterAdapter.findCategory(filterOption);
                    if (filterCategoryFindCategory.singleSelection) {
                        // clear the other options of the category before selecting this one
                        List<FilterOption> list = filterCategoryFindCategory.options;
                        // Every option of the category is removed from the set whether or not it
                        // was selected, so at most one option of a single-selection category stays
                        // selected.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (FilterOption filterOption2 : list) {
                            arrayList.add(Boolean.valueOf(filterAdapter.selectedOptions.remove(filterOption2)));
                        }
                        filterAdapter.selectedOptions.add(filterOption);
                        filterAdapter.updateFilteredGames();
                        // Refreshes list.size() rows starting just after the category's row. For
                        // example, a category at index 3 with 4 options refreshes positions 4 to
                        // 7.
                        filterAdapter.notifyItemRangeChanged(((List) filterAdapter.items).indexOf(filterCategoryFindCategory) + 1, list.size());
                    } else {
                        filterAdapter.selectedOptions.add(filterOption);
                        filterAdapter.updateFilteredGames();
                        filterAdapter.notifyItemChanged(((List) filterAdapter.items).indexOf(filterOption));
                    }
                    // Both selection paths end by refreshing the position at items' size, as the
                    // deselect path does.
                    filterAdapter.notifyItemChanged(((List) filterAdapter.items).size());
                }
                break;
            default:
                // The brand name is read at click time, so the current value of the holder's field
                // is sent.
                String strGetBrandName = ((GameBrandViewHolder) this.argument).brandName;
                ((OnGameSelectedListener) this.receiver).onGameSelected(strGetBrandName);
                break;
        }
    }
}
