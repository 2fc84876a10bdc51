/*
 * Holds typed references to the views of the close_account layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child in a fixed order and builds the binding only when every one is present. A missing
 * child ends the search at once and surfaces as a NullPointerException naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.va.lottery.R;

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

  @NonNull
  public final SubnavToolbarBinding subnav;

  @NonNull
  public final DeviceInfoView deviceInfo;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ScrollView scrollview;

  public CloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SubnavToolbarBinding subnav,
      @NonNull DeviceInfoView deviceInfo, @NonNull LinearLayout phoneContainer,
      @NonNull TextView phoneNumber, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.subnav = subnav;
    this.deviceInfo = deviceInfo;
    this.phoneContainer = phoneContainer;
    this.phoneNumber = phoneNumber;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // happens separately below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still set to the view that failed, so the
    // code after the block reports exactly that one. Checks run top to bottom, so if both
    // phone_container and scrollview are absent, only phone_container is named.
    missingId: {
      id = R.id.subnav;
      View subnavView = ViewBindings.findChildViewById(rootView, id);
      if (subnavView == null) {
        break missingId;
      }
      SubnavToolbarBinding subnav = SubnavToolbarBinding.bind(subnavView);
      id = R.id.device_info;
      DeviceInfoView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException here even when every child was found.
      return new CloseAccountBinding((LinearLayout) rootView, subnav, deviceInfo, phoneContainer, phoneNumber, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
