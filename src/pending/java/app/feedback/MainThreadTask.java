/*
 * Runnable that performs one of five actions, chosen by kind, on a single stored target. The
 * target is cast to the type that action needs. Kind 2 shows the soft keyboard for a View. Kind 3
 * passes an invite listener to SurveyManagement.Companion. Any kind above 3 runs a Context-based
 * call with a fresh Evaluator.
 */
package app.feedback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.profileinstaller.c_2;

import app.measurement.compat.Evaluator;

import com.calbeno.xm.sdk.SurveyManagement;
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                com.calbeno.xm.sdk.rulesEngine.runloop.a_2.b((com.calbeno.xm.sdk.rulesEngine.runloop.a_2) target);
            }
            case 1 -> {
                AndroidComposeView.c(((AndroidComposeView) target));
            }
            case 2 -> {
                View view = ((View) target);
                // "input_method" is the standard name of the input method service. Flag 0 requests
                // the keyboard without the implicit or forced options.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                imm.showSoftInput(view, 0);
            }
            case 3 -> {
                SurveyManagement.Companion INSTANCE = SurveyManagement.Companion;
                BaseInviteListener finalInviteListener = ((BaseInviteListener) target);
                INSTANCE.f(finalInviteListener);
            }
            // This branch handles every kind other than 0 to 3, including negative values, so the
            // target must be a Context.
            default -> {
                Context receiver = (Context) target;
                Evaluator evaluator = new Evaluator();
                c_2.c_3 diagnostics = c_2.a;
                c_2.b(receiver, evaluator, diagnostics, false);
            }
        }
    }
}
