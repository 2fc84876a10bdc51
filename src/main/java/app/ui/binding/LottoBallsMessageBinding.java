/*
 * Groups a message row laid out in a LinearLayout: icons before and after a LottoBallsView, and a
 * text after the balls. This class offers only the constructor, which stores the five views as
 * given. getRoot returns the LinearLayout so the row can be added to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.compoundnumbers.LottoBallsView;

public final class LottoBallsMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconAfterBalls;

  @NonNull
  public final ImageView iconBeforeBalls;

  @NonNull
  public final LottoBallsView lottoBallsView;

  @NonNull
  public final AppCompatTextView messageAfterBalls;

  public LottoBallsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAfterBalls, @NonNull ImageView iconBeforeBalls,
      @NonNull LottoBallsView lottoBallsView, @NonNull AppCompatTextView messageAfterBalls) {
    this.rootView = rootView;
    this.iconAfterBalls = iconAfterBalls;
    this.iconBeforeBalls = iconBeforeBalls;
    this.lottoBallsView = lottoBallsView;
    this.messageAfterBalls = messageAfterBalls;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
