/*
 * Binds the in_app_message_webview layout and exposes its DorsalinWebView child as contentHtml
 * alongside the RelativeLayout root. Both inflate overloads build the layout and defer to bind,
 * which checks the single required child.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

public final class InAppMessageWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView contentHtml;

  private InAppMessageWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView contentHtml) {
    this.rootView = rootView;
    this.contentHtml = contentHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while returning the layout root. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.in_app_message_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.content_html;
    DorsalinWebView contentHtml = (DorsalinWebView) ViewBindings.findChildViewById(rootView, id);
    // With only one child to find, a plain null check takes the place of a labeled block, and the
    // message carries the full resource name of content_html.
    if (contentHtml == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new InAppMessageWebviewBinding((RelativeLayout) rootView, contentHtml);
  }
}
