/*
 * Builds a web view request from four strings, where each set bit of type drops the matching
 * argument; for example type 5 (bits 1 and 4) nulls url and mime and keeps data and encoding.
 */
package app.ui.actions;

import app.di4.ActionToValWebView;

public final class RequestFactory {
   public static ActionToValWebView create(int type, String arg0, String arg1, String arg2, String arg3) {
      String url = (type & 1) != 0 ? null : arg0;
      String data = (type & 2) != 0 ? null : arg1;
      String mime = (type & 4) != 0 ? null : arg2;
      String encoding = (type & 8) != 0 ? null : arg3;
      return new ActionToValWebView(url, data, mime, encoding);
   }
}
