/*
 * Routes a typeface result: code 0 schedules a success runnable carrying the typeface, and any
 * other code schedules a failure runnable carrying that code, both on the given executor.
 */
package R;

public final class FontResultDispatcher {
    public final o_2 executor;
    public final L.e_2.a_2 reply;

    public FontResultDispatcher(L.e_2.a_2 reply, o_2 executor) {
        this.reply = reply;
        this.executor = executor;
    }

    public final void dispatchResult(k_2.a_2 typefaceResult) {
        Runnable runnable;
        int i = typefaceResult.b;
        // The -3 result that FontCallbackAdapter builds for null takes the failure branch.
        if (i == 0) {
            runnable = new FontResultRunnable(this.reply, typefaceResult.a);
        } else {
            runnable = new FontFailureRunnable(this.reply, i);
        }
        this.executor.execute(runnable);
    }
}
