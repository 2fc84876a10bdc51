/*
 * Binds the icon and text of a menu row whose root is a MoreItemView. inflate merges the layout
 * into the given parent, so the parent itself becomes the root. bind then looks up the two
 * children and casts that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.feature.more.MoreItemView;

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

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // inflate with a resource and a root attaches the merged children directly to parent. No
    // separate root view is created.
    inflater.inflate(R.layout.more_item, parent);
    // bind casts parent to MoreItemView, so even though the parameter is typed ViewGroup, only a
    // MoreItemView parent works; any other parent throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    // id records which lookup failed. For example, a missing moreItemText leaves id set to that id
    // when the block is left, and the message below names it.
    int id;
    missingId: {
      id = R.id.moreItemIcon;
      ImageView moreItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreItemIcon == null) {
        break missingId;
      }
      id = R.id.moreItemText;
      TextView moreItemText = ViewBindings.findChildViewById(rootView, id);
      if (moreItemText == null) {
        break missingId;
      }
      return new MoreItemBinding((MoreItemView) rootView, moreItemIcon, moreItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
