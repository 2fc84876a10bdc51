/*
 * Wraps the string as an ActionToValWebView's first argument; the other arguments are null.
 */
package app.more;

import app.di4.ActionToValWebView;

public final class SearchRouteFactory {
    public static ActionToValWebView of(String clipboardData) {
        return new ActionToValWebView(clipboardData, null, null, null);
    }
}
