/*
 * Binds the message_inbox_list_activity layout, whose LinearLayout root holds an app bar, a
 * toolbar and a FrameLayout container. Both inflate overloads create the root without attaching
 * it, optionally add it to the parent, then hand it to bind. bind finds the three children by id
 * in a fixed order and throws on the first one absent.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dorsalin.sdk.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MessageInboxListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind with all three children found.
   */
  private MessageInboxListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so bind gets the layout's own LinearLayout; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.message_inbox_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both container and toolbar are
      // missing, the error names container.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after the children are found, so a
      // root of the wrong type throws ClassCastException rather than the missing-view error.
      return new MessageInboxListActivityBinding((LinearLayout) rootView, appBarLayout, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
