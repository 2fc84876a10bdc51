package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.feature.more.MoreSubNavItemView;

/** A view binding containing references and accessor methods to views of a layout. */
public final class GamingControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoreSubNavItemView betLimits;

  @NonNull
  public final MoreSubNavItemView depositLimits;

  /**
   * Unlike the other fields, this one is typed SubnavToolbarBinding rather than a widget class.
   */
  @NonNull
  public final SubnavToolbarBinding gamingControlsToolbarContainer;

  @NonNull
  public final MoreSubNavItemView responsibleGaming;

  @NonNull
  public final MoreSubNavItemView scrollview;

  @NonNull
  public final MoreSubNavItemView selfExclusions;

  public GamingControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MoreSubNavItemView betLimits, @NonNull MoreSubNavItemView depositLimits,
      @NonNull SubnavToolbarBinding gamingControlsToolbarContainer,
      @NonNull MoreSubNavItemView responsibleGaming, @NonNull MoreSubNavItemView scrollview,
      @NonNull MoreSubNavItemView selfExclusions) {
    this.rootView = rootView;
    this.betLimits = betLimits;
    this.depositLimits = depositLimits;
    this.gamingControlsToolbarContainer = gamingControlsToolbarContainer;
    this.responsibleGaming = responsibleGaming;
    this.scrollview = scrollview;
    this.selfExclusions = selfExclusions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
