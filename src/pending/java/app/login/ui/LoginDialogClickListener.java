package app.login.ui;

import android.content.DialogInterface;

import com.va.lottery.feature.login.LoginFragment;

/**
 * Stateless listener that passes the dialog and button index straight to LoginFragment.
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginFragment.onAlertDialogCancelled(dialogInterface, i);
    }
}
