/*
 * Stores nine views of a retailer locator screen, already found elsewhere, under a
 * ConstraintLayout root. No inflating or lookup happens here. The constructor assigns each
 * argument to the field of the same name. Field types, not names, tell what each view is:
 * retailerDetails holds a SearchView and retailLocatorCloseButton a RetailerDetailsView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.RetailerDetailsView;

public final class RetailerLocatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView customToastView;

  @NonNull
  public final FrameLayout customToastViewTextView;

  /**
   * detailsHeaderImage is a ComposeView, so its content comes from Compose rather than an image
   * resource.
   */
  @NonNull
  public final ComposeView detailsHeaderImage;

  @NonNull
  public final ImageView errorScreen;

  @NonNull
  public final RetailerDetailsView retailLocatorCloseButton;

  @NonNull
  public final SearchView retailerDetails;

  @NonNull
  public final ImageView searchBar;

  /**
   * errorScreen and searchBar are both ImageViews, so swapping those two arguments compiles but
   * stores each view in the other's field.
   */
  public RetailerLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView customToastView,
      @NonNull FrameLayout customToastViewTextView, @NonNull ComposeView detailsHeaderImage,
      @NonNull ImageView errorScreen, @NonNull RetailerDetailsView retailLocatorCloseButton,
      @NonNull SearchView retailerDetails, @NonNull ImageView searchBar) {
    this.rootView = rootView;
    this.container = container;
    this.customToastView = customToastView;
    this.customToastViewTextView = customToastViewTextView;
    this.detailsHeaderImage = detailsHeaderImage;
    this.errorScreen = errorScreen;
    this.retailLocatorCloseButton = retailLocatorCloseButton;
    this.retailerDetails = retailerDetails;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
