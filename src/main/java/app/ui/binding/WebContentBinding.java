/*
 * Holds typed references to a toolbar, a WebView, a progress bar and an error ComposeView under a
 * ConstraintLayout root. Only the constructor and getRoot are present, so every view must be
 * supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding containing references and accessor methods to views of a layout. */
public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView errorScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references unchecked; getRoot later returns rootView as given.
   */
  public WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView errorScreen,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
