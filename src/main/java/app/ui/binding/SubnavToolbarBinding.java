/*
 * Binds a toolbar header whose root is an AppBarLayout holding a single Toolbar. bind looks up the
 * toolbar and throws naming its id if it is absent; otherwise it casts the root.
 * SettingsToggleBinding reaches this class through its subnav view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.va.lottery.R;

public final class SubnavToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final Toolbar subnavToolbar;

  public SubnavToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar subnavToolbar) {
    this.rootView = rootView;
    this.subnavToolbar = subnavToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubnavToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subnav_toolbar;
      Toolbar subnavToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (subnavToolbar == null) {
        break missingId;
      }

      // The root cast happens after the toolbar lookup, so a root that is not an AppBarLayout
      // fails with ClassCastException rather than the missing-view error.
      return new SubnavToolbarBinding((AppBarLayout) rootView, subnavToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
