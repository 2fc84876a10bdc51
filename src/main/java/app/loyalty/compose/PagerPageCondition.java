/*
 * Wraps a page index and a stored object as a no-argument function whose action depends on kind:
 * it either passes the page to a callback or checks whether a PagerState is showing that page.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

public final class PagerPageCondition implements Function0 {

    public final Object pagerState;
    public final int page;
    public final int kind;

    public PagerPageCondition(Object state , int page,int kind) {
        this.kind = kind;
        this.pagerState = state;
        this.page = page;
    }

    // Kind 0 passes the page to a callback; otherwise reports whether the pager shows this page.
    @Override
    public final Object invoke() {
        // The kind must match the stored object. Kind 0 needs a Function1, and every other kind
        // needs a PagerState; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0 -> {
                ((Function1) pagerState).invoke(Integer.valueOf(page));
                return Unit.INSTANCE;
            }
            default -> {
                return Boolean.valueOf(((PagerState) pagerState).getCurrentPage() == page);
            }
        }
    }
}
