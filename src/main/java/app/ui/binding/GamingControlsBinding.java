/*
 * Holds typed references to a layout with a toolbar binding and five MoreSubNavItemView rows. Only
 * a constructor and getRoot are present, so code creating it must find and pass in every view
 * itself.
 */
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
   * A nested binding rather than a view, so the toolbar's own child views are reached through it.
   */
  @NonNull
  public final SubnavToolbarBinding gamingControlsToolbarContainer;

  @NonNull
  public final MoreSubNavItemView responsibleGaming;

  @NonNull
  public final MoreSubNavItemView selfExclusions;

  @NonNull
  public final MoreSubNavItemView voluntaryExclusion;

  /**
   * The NonNull annotations are not enforced at run time; each argument is stored as given,
   * without checks.
   */
  public GamingControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MoreSubNavItemView betLimits, @NonNull MoreSubNavItemView depositLimits,
      @NonNull SubnavToolbarBinding gamingControlsToolbarContainer,
      @NonNull MoreSubNavItemView responsibleGaming, @NonNull MoreSubNavItemView selfExclusions,
      @NonNull MoreSubNavItemView voluntaryExclusion) {
    this.rootView = rootView;
    this.betLimits = betLimits;
    this.depositLimits = depositLimits;
    this.gamingControlsToolbarContainer = gamingControlsToolbarContainer;
    this.responsibleGaming = responsibleGaming;
    this.selfExclusions = selfExclusions;
    this.voluntaryExclusion = voluntaryExclusion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
