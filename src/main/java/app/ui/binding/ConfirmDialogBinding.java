/*
 * Holds the views of the confirm_dialog layout. inflate builds the layout with no parent and
 * passes its root to bind. bind looks up the confirm button and then the container by id, and
 * wraps them with the root in a new binding. The first view it cannot find stops binding with a
 * NullPointerException that names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.LoadingButton;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final ConstraintLayout container;

  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton confirmButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root gets no parent layout params and comes
    // back unattached to any view group.
    return bind(inflater.inflate(R.layout.confirm_dialog, null, false));
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the resource that was not found; for example, a missing container leaves id at
    // R.id.container.
    missingId: {
      id = R.id.confirmButton;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, confirmButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
