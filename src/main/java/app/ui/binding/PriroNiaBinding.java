/*
 * Keeps final references to the views of a layout built around a BarcodeView, and getRoot returns
 * its top ConstraintLayout. The constructor stores its eleven arguments unchanged, and every field
 * is final, so the set of views is fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.va.lottery.feature.ticket_scanner.ScannerOverlayView;

public final class PriroNiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final TextView enableCameraAccessButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView frozenScanImage;

  @NonNull
  public final LinearLayout helpButton;

  /**
   * Typed as ScannerOverlayView, not as a plain layout container.
   */
  @NonNull
  public final ScannerOverlayView permissionsDeniedContainer;

  @NonNull
  public final ImageView scanOverlayView;

  /**
   * A TextView, not an ImageView or a button class.
   */
  @NonNull
  public final TextView priroNiaCloseButton;

  /**
   * This field, not priroNiaToolbar, has the Toolbar type, and it is the platform
   * android.widget.Toolbar rather than the AppCompat one.
   */
  @NonNull
  public final Toolbar priroNiaHint;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View priroNiaToolbar;

  public PriroNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull TextView enableCameraAccessButton,
      @NonNull ImageView flashButton, @NonNull ImageView frozenScanImage,
      @NonNull LinearLayout helpButton, @NonNull ScannerOverlayView permissionsDeniedContainer,
      @NonNull ImageView scanOverlayView, @NonNull TextView priroNiaCloseButton,
      @NonNull Toolbar priroNiaHint, @NonNull View priroNiaToolbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.enableCameraAccessButton = enableCameraAccessButton;
    this.flashButton = flashButton;
    this.frozenScanImage = frozenScanImage;
    this.helpButton = helpButton;
    this.permissionsDeniedContainer = permissionsDeniedContainer;
    this.scanOverlayView = scanOverlayView;
    this.priroNiaCloseButton = priroNiaCloseButton;
    this.priroNiaHint = priroNiaHint;
    this.priroNiaToolbar = priroNiaToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
