/*
 * Groups a retailer card under a LinearLayout root: the store name and address, a call button with
 * its own text, two label containers and a split line. The constructor stores each reference
 * unchanged. There is no bind, so the views must be found elsewhere and passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView callButtonText;

  @NonNull
  public final LinearLayout retailerCallButton;

  @NonNull
  public final LinearLayout retailerLuckyLabel;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View retailerSplitLine;

  @NonNull
  public final LinearLayout retailerVendingLabel;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  public RetailerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView callButtonText,
      @NonNull LinearLayout retailerCallButton, @NonNull LinearLayout retailerLuckyLabel,
      @NonNull View retailerSplitLine, @NonNull LinearLayout retailerVendingLabel,
      @NonNull TextView storeAddress, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.callButtonText = callButtonText;
    this.retailerCallButton = retailerCallButton;
    this.retailerLuckyLabel = retailerLuckyLabel;
    this.retailerSplitLine = retailerSplitLine;
    this.retailerVendingLabel = retailerVendingLabel;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
