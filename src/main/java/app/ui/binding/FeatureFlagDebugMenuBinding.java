/*
 * Binds the feature_flag_debug_menu layout, whose only required child is a ComposeView. inflate
 * builds the tree, attaches it to the parent when asked, and passes the root to bind. bind throws
 * a NullPointerException naming the id if that child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

/** A view binding containing references and accessor methods to views of a layout. */
public final class FeatureFlagDebugMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composableFeatureFlagDebugMenu;

  public FeatureFlagDebugMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableFeatureFlagDebugMenu) {
    this.rootView = rootView;
    this.composableFeatureFlagDebugMenu = composableFeatureFlagDebugMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagDebugMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_flag_debug_menu, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagDebugMenuBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the check and the throw sit together.
    int id = R.id.composableFeatureFlagDebugMenu;
    ComposeView composableFeatureFlagDebugMenu = ViewBindings.findChildViewById(rootView, id);
    if (composableFeatureFlagDebugMenu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; a root of another class throws ClassCastException here.
    return new FeatureFlagDebugMenuBinding((FrameLayout) rootView, composableFeatureFlagDebugMenu);
  }
}
