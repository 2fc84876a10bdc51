package app.login.ui;

import android.content.DialogInterface;

/**
 * Stateless listener of the login error dialog's button: it cancels the dialog.
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
