/*
 * Inflates the loyalty_orientation layout and wraps its FrameLayout root together with the one
 * ComposeView found under R.id.orientationPager. Unlike LoginBinding, the lookup happens inside
 * inflate itself and there is no separate bind method. If the view is missing, inflate throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import com.va.lottery.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyOrientationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView orientationPager;

  public LoyaltyOrientationBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableLoyaltyOrientationPager) {
    this.rootView = rootView;
    this.orientationPager = composableLoyaltyOrientationPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.loyalty_orientation, parent, false);
    // A true attachToParent with a null parent fails inside addView, so callers that attach must
    // pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    ComposeView view = ViewBindings.findChildViewById(root, R.id.orientationPager);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.orientationPager)));
    }
    // The root is cast to FrameLayout, so the layout's top element must be one.
    return new LoyaltyOrientationBinding((FrameLayout) root, view);
  }
}
