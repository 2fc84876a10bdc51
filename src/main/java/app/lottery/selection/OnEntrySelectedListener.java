package app.lottery.selection;

/**
 * Callback for a selected entry.
 */
public interface OnEntrySelectedListener {

    /**
     * Called when an entry is selected.
     *
     * @param entryLabel The label of the selected entry.
     */
    void onEntrySelected(String entryLabel);
}
