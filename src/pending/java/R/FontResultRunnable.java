/*
 * Passes a retrieved typeface to the callback in the reply's g field.
 */
package R;

import android.graphics.Typeface;

public final class FontResultRunnable implements Runnable {
    public final L.e_2.a_2 reply;
    public final Typeface typeface;

    public FontResultRunnable(L.e_2.a_2 reply, Typeface typeface) {
        this.reply = reply;
        this.typeface = typeface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        K.g_2.c_2 fontRequestCallback = this.reply.g;
        // With no callback set, the typeface is not delivered.
        if (fontRequestCallback != null) {
            fontRequestCallback.onFontRetrieved(this.typeface);
        }
    }
}
