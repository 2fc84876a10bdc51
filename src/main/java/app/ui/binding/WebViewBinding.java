/*
 * Holds the three views of a web page layout: the LinearLayout root returned by getRoot, a WebView
 * and a Toolbar, all stored unchanged by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * This Toolbar is the androidx.appcompat class.
   */
  @NonNull
  public final Toolbar webviewToolbar;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
