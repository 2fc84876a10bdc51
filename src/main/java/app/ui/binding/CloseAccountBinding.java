package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.DeviceInfoView;

/** A view binding containing references and accessor methods to views of a layout. */
public final class CloseAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is typed SubnavToolbarBinding rather than a widget class.
   */
  @NonNull
  public final SubnavToolbarBinding callSmallIcon;

  @NonNull
  public final DeviceInfoView closeAccountToolbarContainer;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final TextView moreCloseAccountInfo;

  @NonNull
  public final ScrollView phoneContainer;

  public CloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SubnavToolbarBinding callSmallIcon,
      @NonNull DeviceInfoView closeAccountToolbarContainer, @NonNull LinearLayout deviceInfo,
      @NonNull TextView moreCloseAccountInfo, @NonNull ScrollView phoneContainer) {
    this.rootView = rootView;
    this.callSmallIcon = callSmallIcon;
    this.closeAccountToolbarContainer = closeAccountToolbarContainer;
    this.deviceInfo = deviceInfo;
    this.moreCloseAccountInfo = moreCloseAccountInfo;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
