/*
 * Binds the feature_flag_detail layout, a FrameLayout root around one required ComposeView.
 * inflate delegates to bind, which fails with a NullPointerException carrying the resource name
 * when the ComposeView is absent.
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
public final class FeatureFlagDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composableFeatureFlagDetail;

  public FeatureFlagDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableFeatureFlagDetail) {
    this.rootView = rootView;
    this.composableFeatureFlagDetail = composableFeatureFlagDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_flag_detail, parent, false);
    // The inflater was told not to attach, so attaching happens only here and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagDetailBinding bind(@NonNull View rootView) {
    // findChildViewById looks only below the root, so a root that itself carries this id does not
    // count as found.
    int id = R.id.composableFeatureFlagDetail;
    ComposeView composableFeatureFlagDetail = ViewBindings.findChildViewById(rootView, id);
    if (composableFeatureFlagDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Built only after the lookup succeeds; the cast needs a FrameLayout root.
    return new FeatureFlagDetailBinding((FrameLayout) rootView, composableFeatureFlagDetail);
  }
}
