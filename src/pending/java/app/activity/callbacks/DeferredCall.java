/*
 * Runnable that dispatches on kind: 0 passes the argument to DeferredReporter.report as a
 * DeferredReporter, and any other kind passes it as a string to SurveyManagement.Companion.c.
 */
package app.activity.callbacks;

import com.calbeno.xm.sdk.SurveyManagement;

public final class DeferredCall implements Runnable {

    public final int kind;
    public final Object argument;

    public DeferredCall(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int which = kind;
        Object payload = argument;
        // The payload is cast only inside each case, so a payload of the wrong type surfaces as
        // ClassCastException when run executes.
        switch (which) {
            case 0: {
                DeferredReporter.report((DeferredReporter) payload);
                break;
            }
            default: {
                SurveyManagement.Companion companion = SurveyManagement.Companion;
                companion.c((String) payload);
                break;
            }
        }
    }
}
