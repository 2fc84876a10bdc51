/*
 * Binds the game_detail_filter layout in one inflate call that both builds the tree and finds its
 * required children. The root doubles as the container field, and only the recycler view and the
 * toolbar are looked up by id. The parent supplies layout parameters, but the result is never
 * attached to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

/** A view binding containing references and accessor methods to views of a layout. */
public final class GameDetailFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView gameDetailRecyclerView;

  /**
   * Typed as the platform android.widget.Toolbar imported above. A view of another Toolbar class
   * under this id makes the assignment in inflate throw ClassCastException.
   */
  @NonNull
  public final Toolbar gameDetailToolbar;

  public GameDetailFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView gameDetailRecyclerView, @NonNull Toolbar gameDetailToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.gameDetailRecyclerView = gameDetailRecyclerView;
    this.gameDetailToolbar = gameDetailToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.game_detail_filter, parent, false);
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById only looks at
      // descendants. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gameDetailRecyclerView;
      RecyclerView gameDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameDetailToolbar;
      Toolbar gameDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailToolbar == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so both fields refer to one view.
      return new GameDetailFilterBinding((LinearLayout) rootView, container, gameDetailRecyclerView,
          gameDetailToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
