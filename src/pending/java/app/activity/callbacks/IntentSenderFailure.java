/*
 * Runnable that reports a failed IntentSender launch back to the result launcher. It wraps the
 * SendIntentException in an Intent under the androidx intent-sender request action and exception
 * extra, then calls launcher.a with the stored request code and result code 0.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

public final class IntentSenderFailure implements Runnable {

    public final int requestCode;
    public final ComponentActivity.g launcher;
    public final IntentSender.SendIntentException exception;

    public IntentSenderFailure(ComponentActivity.g launcher, int requestCode,
                               IntentSender.SendIntentException exception) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Intent captured = new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        // Result code 0 equals Activity.RESULT_CANCELED, so the receiver sees a cancelled result
        // that still carries the exception in its extras.
        launcher.a(requestCode, 0, captured);
    }
}
