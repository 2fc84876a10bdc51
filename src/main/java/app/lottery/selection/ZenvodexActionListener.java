package app.lottery.selection;

import java.util.List;

/**
 * Interface for handling actions on a zenvodex.
 */
public interface ZenvodexActionListener {
    /**
     * EZ Pick was requested for this slip.
     * @param position The index of the zenvodex.
     */
    void onZenvodexEzPick(int position);

    /**
     * Clearing was requested for this slip.
     * @param position The index of the zenvodex.
     */
    void onClearZenvodex(int position);

    /**
     * A play of this slip was edited.
     * @param position The index of the zenvodex.
     * @param mainPicks The main picks of the play.
     * @param powerPicks The power picks of the play.
     */
    void onZenvodexPlayEdited(int position, List<String> mainPicks, List<String> powerPicks);

}
