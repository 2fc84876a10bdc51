/*
 * Holds typed references to the views of one bet slip row, so its cost, draws, plays, spots,
 * multiplier and logo can be filled without repeated lookups. inflate creates the row and passes
 * it to bind. bind resolves every id in a loop and only then casts the results into constructor
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.TopCropImageView;

/**
 * Binds one bet slip row rooted in a ConstraintLayout. It needs twelve child views, including a
 * RecyclerView and a TopCropImageView.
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

  @NonNull
  public static BetSlipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so its LayoutParams apply to the new root. Attaching happens below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bet_slip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetSlipItemBinding bind(@NonNull View rootView) {
    // The array order is a contract with the constructor call below: index i of ids must be the
    // view expected at argument position i+1. For example, index 9 is the recyclerview and index
    // 11 the subheaderContainer.
    int[] ids = {R.id.betOption, R.id.cost, R.id.deleteButton, R.id.draws, R.id.headerGradient,
        R.id.logo, R.id.multiplier, R.id.multiplierIcon, R.id.plays, R.id.recyclerview, R.id.spots,
        R.id.subheaderContainer};
    View[] views = new View[ids.length];
    // The loop stops at the first missing id, so only that one is reported even if later ids are
    // also absent.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The casts run only after every id was found. A view of the wrong class throws
    // ClassCastException here, as does a root that is not a ConstraintLayout.
    return new BetSlipItemBinding((ConstraintLayout) rootView, (TextView) views[0],
        (TextView) views[1], (FrameLayout) views[2], (TextView) views[3],
        (TopCropImageView) views[4], (ImageView) views[5], (TextView) views[6],
        (ImageView) views[7], (TextView) views[8], (RecyclerView) views[9], (TextView) views[10],
        (LinearLayout) views[11]);
  }
}
