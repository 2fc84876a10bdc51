package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.feature.more.MoreItemView;

/**
 * The root is a MoreItemView rather than a plain layout, so getRoot returns that view. The icon
 * and text are required alongside it.
 */
public final class MoreItemBinding implements ViewBinding {
  @NonNull
  public final MoreItemView rootView;

  @NonNull
  public final ImageView moreItemIcon;

  @NonNull
  public final TextView moreItemText;

  public MoreItemBinding(@NonNull MoreItemView rootView, @NonNull ImageView moreItemIcon,
      @NonNull TextView moreItemText) {
    this.rootView = rootView;
    this.moreItemIcon = moreItemIcon;
    this.moreItemText = moreItemText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
