/*
 * Binds a banner layout in which only three views are required and the other nine may be absent.
 * bind checks the required three first and throws if any is missing. It then looks up the rest and
 * stores whichever are found, passing null for the others. Callers must null-check every field
 * marked Nullable, while buttonBottomText, buttonTop and infoButton are non-null whenever the
 * binding comes from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.moneycounter.MoneyCounterView;

public final class CountingMoneyBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; the same holds for every Nullable
   * field below.
   */
  @Nullable
  public final ConstraintLayout bannerBg;

  @Nullable
  public final TextView bannerLogo;

  @Nullable
  public final ConstraintLayout button;

  @Nullable
  public final TextView buttonBottom;

  /**
   * Required by bind, together with buttonTop and infoButton. Its type is MoneyCounterView, not
   * TextView.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountingMoneyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached and the root's layout attributes yield no
    // LayoutParams until the view is added somewhere.
    return bind(inflater.inflate(R.layout.counting_money_banner, null, false));
  }

  @NonNull
  public static CountingMoneyBannerBinding bind(@NonNull View rootView) {
    MoneyCounterView buttonBottomText = ViewBindings.findChildViewById(rootView, R.id.buttonBottomText);
    TextView buttonTop = ViewBindings.findChildViewById(rootView, R.id.buttonTop);
    TextView infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
    // One combined check means the message cannot name which of the three views was absent. A
    // missing infoButton and a missing buttonTop produce the same text.
    if (buttonBottomText == null || buttonTop == null || infoButton == null) {
      throw new NullPointerException("Missing required view in counting_money_banner");
    }
    // The optional lookups happen only after the required ones passed. Each returns null on a miss
    // and is stored as it is. A view found with the wrong class still throws ClassCastException at
    // the inferred generic cast.
    return new CountingMoneyBannerBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.bannerBg),
        ViewBindings.findChildViewById(rootView, R.id.bannerLogo),
        ViewBindings.findChildViewById(rootView, R.id.button),
        ViewBindings.findChildViewById(rootView, R.id.buttonBottom), buttonBottomText, buttonTop,
        ViewBindings.findChildViewById(rootView, R.id.buttonTopText),
        ViewBindings.findChildViewById(rootView, R.id.confetti),
        ViewBindings.findChildViewById(rootView, R.id.content),
        ViewBindings.findChildViewById(rootView, R.id.countingMoneyView),
        ViewBindings.findChildViewById(rootView, R.id.header), infoButton);
  }
}
