package app.lottery.selection;

/**
 * Interface for handling game selection events.
 */
public interface OnGameSelectedListener {

    /**
     * Called when a game is selected.
     *
     * @param gameName The selected game
     */
    void onGameSelected(String gameName);
}
