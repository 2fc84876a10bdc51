/*
 * Creates an ActionToValWebView with only its first argument set.
 */
package app.more;

import app.di4.ActionToValWebView;

public final class NavRouteFactory {
    public static ActionToValWebView of(String location) {
        return new ActionToValWebView(location, null, null, null);
    }
}
