package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;

/**
 * Binds a thumbnail layout under a LinearLayout root. It holds an image, its fallback text, a draw
 * date, a bonus description and a CompoundWinningNumbersView.
 */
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

  @NonNull
  public final TextView wnThumbnailFallbackText;

  /**
   * Three parameters are TextViews, so argument order must follow the field order exactly.
   */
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
}
