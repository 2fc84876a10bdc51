/*
 * Binds the views of the message_inbox_list layout, which is inflated straight into a caller's
 * ViewGroup rather than given a root of its own. The list, the progress bar, the status container
 * and the empty and error title/message pairs are looked up by id under that parent and kept as
 * final fields. There is a single inflate method and it always attaches, so getRoot returns the
 * parent passed in, not a view created by the inflater.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalin.sdk.R;

public final class MessageInboxListBinding implements ViewBinding {
  /**
   * Declared as plain View because inflate passes the caller's parent and bind accepts any view,
   * so no cast to a layout type is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageInboxEmptyStatusMessage;

  @NonNull
  public final TextView messageInboxEmptyStatusTitle;

  @NonNull
  public final TextView messageInboxErrorStatusMessage;

  @NonNull
  public final TextView messageInboxErrorStatusTitle;

  @NonNull
  public final RecyclerView messageInboxList;

  @NonNull
  public final LinearLayout messageInboxStatusContainer;

  @NonNull
  public final ProgressBar messageInboxStatusProgress;

  private MessageInboxListBinding(@NonNull View rootView,
      @NonNull TextView messageInboxEmptyStatusMessage,
      @NonNull TextView messageInboxEmptyStatusTitle,
      @NonNull TextView messageInboxErrorStatusMessage,
      @NonNull TextView messageInboxErrorStatusTitle, @NonNull RecyclerView messageInboxList,
      @NonNull LinearLayout messageInboxStatusContainer,
      @NonNull ProgressBar messageInboxStatusProgress) {
    this.rootView = rootView;
    this.messageInboxEmptyStatusMessage = messageInboxEmptyStatusMessage;
    this.messageInboxEmptyStatusTitle = messageInboxEmptyStatusTitle;
    this.messageInboxErrorStatusMessage = messageInboxErrorStatusMessage;
    this.messageInboxErrorStatusTitle = messageInboxErrorStatusTitle;
    this.messageInboxList = messageInboxList;
    this.messageInboxStatusContainer = messageInboxStatusContainer;
    this.messageInboxStatusProgress = messageInboxStatusProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this overload has no attachToParent flag and requires a parent.
   */
  @NonNull
  public static MessageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so it is checked here before the inflater
    // uses parent as the attach target.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views to parent, which is
    // why parent, not the inflater's return value, is handed to bind.
    inflater.inflate(com.dorsalin.sdk.R.layout.message_inbox_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageInboxListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      // Seven lookups run in this order and the first null decides the reported id: a layout
      // lacking both the list and the progress bar reports message_inbox_list, because the list is
      // checked fifth and the progress bar seventh.
      id = com.dorsalin.sdk.R.id.message_inbox_empty_status_message;
      TextView messageInboxEmptyStatusMessage =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusMessage == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_empty_status_title;
      TextView messageInboxEmptyStatusTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusTitle == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_error_status_message;
      TextView messageInboxErrorStatusMessage =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusMessage == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_error_status_title;
      TextView messageInboxErrorStatusTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusTitle == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_list;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException
      // instead of reaching the missing-view error.
      RecyclerView messageInboxList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxList == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_status_container;
      LinearLayout messageInboxStatusContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusContainer == null) {
        break missingId;
      }

      id = com.dorsalin.sdk.R.id.message_inbox_status_progress;
      ProgressBar messageInboxStatusProgress =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusProgress == null) {
        break missingId;
      }

      // rootView is stored as given, so the same parent that received the inflated views is what
      // getRoot returns.
      return new MessageInboxListBinding(rootView, messageInboxEmptyStatusMessage,
          messageInboxEmptyStatusTitle, messageInboxErrorStatusMessage,
          messageInboxErrorStatusTitle, messageInboxList, messageInboxStatusContainer,
          messageInboxStatusProgress);
    }
    // Only reached through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
