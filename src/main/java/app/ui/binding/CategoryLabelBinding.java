/*
 * Pairs a TextView root with a TextView label field. getRoot returns rootView, and nothing is
 * inflated or looked up here, so callers supply both views already built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CategoryLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView categoryLabel;

  public CategoryLabelBinding(@NonNull TextView rootView, @NonNull TextView categoryLabel) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
