/*
 * Binds the pelmeren_game layout. inflate builds the tree without attaching it, then looks up an
 * error ComposeView, a toolbar, a recycler view and a progress bar, in that order. All four must
 * exist; the first one missing leaves its id in the shared id variable and triggers a
 * NullPointerException naming it. Only when all are found is the root cast to ConstraintLayout and
 * the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

/** A view binding containing references and accessor methods to views of a layout. */
public final class PelmerenGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView errorView;

  /**
   * The AppCompat Toolbar class, as imported above; the view under pelmeren_game_toolbar must be
   * one.
   */
  @NonNull
  public final Toolbar pelmerenGameToolbar;

  @NonNull
  public final RecyclerView pelmerenRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Does no lookups. inflate is the only code here that ensures the arguments came from the
   * layout.
   */
  public PelmerenGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView errorView, @NonNull Toolbar pelmerenGameToolbar,
      @NonNull RecyclerView pelmerenRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.pelmerenGameToolbar = pelmerenGameToolbar;
    this.pelmerenRecyclerView = pelmerenRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelmerenGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent lets the inflater resolve the root's layout parameters, while false keeps the
    // root unattached; parent may be null.
    View rootView = inflater.inflate(R.layout.pelmeren_game, parent, false);
    int id;
    missingId: {
      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pelmeren_game_toolbar;
      Toolbar pelmerenGameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pelmerenGameToolbar == null) {
        break missingId;
      }

      id = R.id.pelmeren_recycler_view;
      RecyclerView pelmerenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelmerenRecyclerView == null) {
        break missingId;
      }

      // Checked last, so if it and errorView are both absent, the message names errorView, the
      // earlier one.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PelmerenGameBinding((ConstraintLayout) rootView, errorView, pelmerenGameToolbar,
          pelmerenRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
