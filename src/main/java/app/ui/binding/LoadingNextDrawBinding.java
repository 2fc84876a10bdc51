/*
 * Holds a LinearLayout root and a second LinearLayout passed in separately. getRoot returns
 * rootView, and the constructor only stores the two references, without checking them or looking
 * anything up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingNextDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout winningNumbersHistoryLoadingNextDraw;

  public LoadingNextDrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout winningNumbersHistoryLoadingNextDraw) {
    this.rootView = rootView;
    this.winningNumbersHistoryLoadingNextDraw = winningNumbersHistoryLoadingNextDraw;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
