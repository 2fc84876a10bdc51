/*
 * Groups the views of a checkable item: a FrameLayout root with a check icon, an outline, a label
 * and an inner container, so callers reach them without lookups. The constructor only stores the
 * views it is given; nothing here checks them for null or finds them in a layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView outline;

  public CheckableItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkIcon,
      @NonNull FrameLayout container, @NonNull TextView label, @NonNull ImageView outline) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.container = container;
    this.label = label;
    this.outline = outline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
