/*
 * Callback that receives the MoreFragment that was selected.
 */
package app.more;

import com.va.lottery.feature.more.MoreFragment;

public interface MoreFragmentListener {
    void onMoreFragmentSelected(MoreFragment view);
}
