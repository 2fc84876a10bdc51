/*
 * Binds a prize table section: three text lines above a TableRecyclerView, all inside a
 * LinearLayout root. There is no inflate here, so callers inflate the layout themselves and pass
 * its root to bind. bind looks up the four children in order and throws with the name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.table.TableRecyclerView;

public final class PrizeTableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView prizeText1;

  @NonNull
  public final TextView prizeText2;

  @NonNull
  public final TextView prizeText3;

  @NonNull
  public final TableRecyclerView table;

  public PrizeTableBinding(@NonNull LinearLayout rootView, @NonNull TextView prizeText1,
      @NonNull TextView prizeText2, @NonNull TextView prizeText3,
      @NonNull TableRecyclerView table) {
    this.rootView = rootView;
    this.prizeText1 = prizeText1;
    this.prizeText2 = prizeText2;
    this.prizeText3 = prizeText3;
    this.table = table;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeTableBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves the block with id still set to the id just tried, and the shared
    // throw below turns it into a resource name. For example, a missing table reports the table id
    // even though all three texts were found.
    missingId: {
      id = R.id.prizeText1;
      TextView prizeText1 = ViewBindings.findChildViewById(rootView, id);
      if (prizeText1 == null) {
        break missingId;
      }
      id = R.id.prizeText2;
      TextView prizeText2 = ViewBindings.findChildViewById(rootView, id);
      if (prizeText2 == null) {
        break missingId;
      }
      id = R.id.prizeText3;
      TextView prizeText3 = ViewBindings.findChildViewById(rootView, id);
      if (prizeText3 == null) {
        break missingId;
      }
      id = R.id.table;
      TableRecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }
      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four children were found.
      return new PrizeTableBinding((LinearLayout) rootView, prizeText1, prizeText2, prizeText3, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
