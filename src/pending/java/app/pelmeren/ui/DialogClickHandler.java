/*
 * Stateless listener: whichever button fires, the dialog and button index go unchanged to
 * onNegativeButtonClick.
 */
package app.pelmeren.ui;

import android.content.DialogInterface;

import com.va.lottery.feature.pelmeren.ZenvodexItemFragment;

/** Forwards dialog button clicks to ZenvodexItemFragment. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ZenvodexItemFragment.onNegativeButtonClick(dialog, which);
    }
}
