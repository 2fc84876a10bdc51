/*
 * Reports a failed font retrieval, with its result code, to the callback in the reply's g field.
 */
package R;

public final class FontFailureRunnable implements Runnable {
    public final L.e_2.a_2 reply;
    public final int resultCode;

    public FontFailureRunnable(L.e_2.a_2 reply, int resultCode) {
        this.reply = reply;
        this.resultCode = resultCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        K.g_2.c_2 fontRequestCallback = this.reply.g;
        // With no callback set, the failure is dropped.
        if (fontRequestCallback != null) {
            fontRequestCallback.onFontRetrievalFailed(this.resultCode);
        }
    }
}
