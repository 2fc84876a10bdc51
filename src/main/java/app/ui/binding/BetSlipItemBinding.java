package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.TopCropImageView;

/**
 * Binds one bet slip row rooted in a ConstraintLayout. It needs twelve child views, including a
 * RecyclerView and a TopCropImageView. Nothing is looked up here, so all views must come from one
 * inflation.
 */
public final class BetSlipItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView betOption;

  @NonNull
  public final TextView cost;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final TextView draws;

  @NonNull
  public final TopCropImageView headerGradient;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView multiplier;

  @NonNull
  public final ImageView multiplierIcon;

  @NonNull
  public final TextView plays;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView spots;

  @NonNull
  public final LinearLayout subheaderContainer;

  /**
   * Argument order matches field order. Several arguments share the TextView type, so swapping two
   * of them compiles and binds the wrong view.
   */
  public BetSlipItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView betOption,
      @NonNull TextView cost, @NonNull FrameLayout deleteButton, @NonNull TextView draws,
      @NonNull TopCropImageView headerGradient, @NonNull ImageView logo,
      @NonNull TextView multiplier, @NonNull ImageView multiplierIcon, @NonNull TextView plays,
      @NonNull RecyclerView recyclerview, @NonNull TextView spots,
      @NonNull LinearLayout subheaderContainer) {
    this.rootView = rootView;
    this.betOption = betOption;
    this.cost = cost;
    this.deleteButton = deleteButton;
    this.draws = draws;
    this.headerGradient = headerGradient;
    this.logo = logo;
    this.multiplier = multiplier;
    this.multiplierIcon = multiplierIcon;
    this.plays = plays;
    this.recyclerview = recyclerview;
    this.spots = spots;
    this.subheaderContainer = subheaderContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
