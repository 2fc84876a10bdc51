/*
 * Binds a bottom menu layout whose ConstraintLayout root holds a container layout and a button.
 * inflate creates the layout detached from any parent. bind resolves the two children in turn and
 * throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenuContainer;

  @NonNull
  public final AppCompatButton container;

  public BottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenuContainer, @NonNull AppCompatButton container) {
    this.rootView = rootView;
    this.bottomMenuContainer = bottomMenuContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes produce no LayoutParams, so the new
    // view's size is settled only when someone adds it to a hierarchy.
    return bind(inflater.inflate(R.layout.bottom_menu, null, false));
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMenuContainer;
      ConstraintLayout bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }
      id = R.id.container;
      AppCompatButton container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Reached only when both children exist. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new BottomMenuBinding((ConstraintLayout) rootView, bottomMenuContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
