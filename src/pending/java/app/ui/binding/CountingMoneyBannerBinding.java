package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.moneycounter.MoneyCounterView;

public final class CountingMoneyBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @Nullable
  public final ConstraintLayout bannerBg;

  @Nullable
  public final TextView bannerLogo;

  @Nullable
  public final ConstraintLayout button;

  @Nullable
  public final TextView buttonBottom;

  @NonNull
  public final MoneyCounterView buttonBottomText;

  @NonNull
  public final TextView buttonTop;

  @Nullable
  public final ImageView buttonTopText;

  @Nullable
  public final ConstraintLayout confetti;

  @Nullable
  public final TextView content;

  @Nullable
  public final TextView countingMoneyView;

  @Nullable
  public final TextView header;

  @NonNull
  public final TextView infoButton;

  /**
   * Arguments are stored as given, so a null passed here stays null for the life of the binding.
   */
  public CountingMoneyBannerBinding(@NonNull FrameLayout rootView,
      @Nullable ConstraintLayout bannerBg, @Nullable TextView bannerLogo,
      @Nullable ConstraintLayout button, @Nullable TextView buttonBottom,
      @NonNull MoneyCounterView buttonBottomText, @NonNull TextView buttonTop,
      @Nullable ImageView buttonTopText, @Nullable ConstraintLayout confetti,
      @Nullable TextView content, @Nullable TextView countingMoneyView, @Nullable TextView header,
      @NonNull TextView infoButton) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerLogo = bannerLogo;
    this.button = button;
    this.buttonBottom = buttonBottom;
    this.buttonBottomText = buttonBottomText;
    this.buttonTop = buttonTop;
    this.buttonTopText = buttonTopText;
    this.confetti = confetti;
    this.content = content;
    this.countingMoneyView = countingMoneyView;
    this.header = header;
    this.infoButton = infoButton;
  }

  /**
   * Returns the FrameLayout root, never one of the nullable children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
