/*
 * Dialog click listener that passes the dialog and the button index of every click to
 * MainActivity.dismissRationale.
 */
package app.main.wiring;

import android.content.DialogInterface;

import com.va.lottery.feature.main.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.dismissRationale(dialogInterface, i);
    }
}
