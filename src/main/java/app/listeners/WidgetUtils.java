/*
 * Two static helpers: readState reads a NumberPromptAdapter.State parcelable with the given class
 * loader, and getBoringMetrics asks BoringLayout for single-line metrics, with fallback line
 * spacing and no metrics to reuse.
 */
package app.listeners;

import android.os.Parcel;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import com.va.lottery.view.numbersprompt.NumberPromptAdapter;

public final class WidgetUtils {
    public static Object readState(Parcel p, ClassLoader cl) {
        Object state = p.readParcelable(cl, NumberPromptAdapter.State.class);

        return state;
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence text,
                                                        TextPaint paint,
                                                        TextDirectionHeuristic trd) {
        BoringLayout.Metrics boring = BoringLayout.isBoring(text, paint, trd, true, null);
        return boring;
    }
}
