/*
 * Callback that receives the MoreItemView that was clicked.
 */
package app.more;

import com.va.lottery.feature.more.MoreItemView;

public interface MoreItemViewListener {
    void onMoreItemViewClicked(MoreItemView view);
}
