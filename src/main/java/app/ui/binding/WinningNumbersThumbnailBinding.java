/*
 * Binds a winning numbers card under a LinearLayout root: a thumbnail image, a fallback text, a
 * draw date, a bonus description and a CompoundWinningNumbersView. bind finds the five children in
 * order, stops at the first absent one and throws with its resource name. Otherwise it builds the
 * binding with every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;

public final class WinningNumbersThumbnailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wnBonusDescription;

  @NonNull
  public final CompoundWinningNumbersView wnCompoundView;

  @NonNull
  public final TextView wnDrawDate;

  @NonNull
  public final ImageView wnThumbnail;

  /**
   * Bound as a required view alongside wnThumbnail, so both are present in every instance built by
   * bind.
   */
  @NonNull
  public final TextView wnThumbnailFallbackText;

  public WinningNumbersThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wnBonusDescription, @NonNull CompoundWinningNumbersView wnCompoundView,
      @NonNull TextView wnDrawDate, @NonNull ImageView wnThumbnail,
      @NonNull TextView wnThumbnailFallbackText) {
    this.rootView = rootView;
    this.wnBonusDescription = wnBonusDescription;
    this.wnCompoundView = wnCompoundView;
    this.wnDrawDate = wnDrawDate;
    this.wnThumbnail = wnThumbnail;
    this.wnThumbnailFallbackText = wnThumbnailFallbackText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WinningNumbersThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, a missing wnThumbnail reports
    // that id even though the first three views were found.
    missingId: {
      id = R.id.wnBonusDescription;
      TextView wnBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (wnBonusDescription == null) {
        break missingId;
      }
      id = R.id.wnCompoundView;
      CompoundWinningNumbersView wnCompoundView = ViewBindings.findChildViewById(rootView, id);
      if (wnCompoundView == null) {
        break missingId;
      }
      id = R.id.wnDrawDate;
      TextView wnDrawDate = ViewBindings.findChildViewById(rootView, id);
      if (wnDrawDate == null) {
        break missingId;
      }
      id = R.id.wnThumbnail;
      ImageView wnThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (wnThumbnail == null) {
        break missingId;
      }
      id = R.id.wnThumbnailFallbackText;
      TextView wnThumbnailFallbackText = ViewBindings.findChildViewById(rootView, id);
      if (wnThumbnailFallbackText == null) {
        break missingId;
      }
      // The argument order matches the constructor. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new WinningNumbersThumbnailBinding((LinearLayout) rootView, wnBonusDescription,
          wnCompoundView, wnDrawDate, wnThumbnail, wnThumbnailFallbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
