/*
 * Binds one row of the message_inbox_list_item layout: a LinearLayout root with a title, content
 * text, received time, read flag, an image, a card view, a RelativeLayout and a separator view.
 * The inflate overloads create the row detached, attach it only on request and pass it to bind,
 * which finds all eight children by id in a fixed order. A built object has every field non-null;
 * if any view is missing, no object is created and the exception names the first missing id.
 */
package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dorsalin.sdk.R;

public final class MessageInboxListItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so this holds the row's own root, not a parent it
   * was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageItemContainer;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final AppCompatImageView messageItemImage;

  @NonNull
  public final CardView messageItemImageContainer;

  @NonNull
  public final ImageView messageItemReadFlag;

  @NonNull
  public final TextView messageItemReceivedTime;

  @NonNull
  public final TextView messageItemTitle;

  /**
   * Typed only as View, because bind stores the lookup result without a cast, so any view class
   * under this id is accepted.
   */
  @NonNull
  public final View messageSeparator;

  /**
   * Private, so instances come only from bind once all eight views are found.
   */
  private MessageInboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageItemContainer, @NonNull TextView messageItemContent,
      @NonNull AppCompatImageView messageItemImage,
      @NonNull CardView messageItemImageContainer, @NonNull ImageView messageItemReadFlag,
      @NonNull TextView messageItemReceivedTime, @NonNull TextView messageItemTitle,
      @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.messageItemContainer = messageItemContainer;
    this.messageItemContent = messageItemContent;
    this.messageItemImage = messageItemImage;
    this.messageItemImageContainer = messageItemImageContainer;
    this.messageItemReadFlag = messageItemReadFlag;
    this.messageItemReceivedTime = messageItemReceivedTime;
    this.messageItemTitle = messageItemTitle;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params from parent while keeping the returned
    // view as the row root that bind expects.
    View root = inflater.inflate(R.layout.message_inbox_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      // The first null lookup ends the block; for a row missing both the content and the read
      // flag, the error names message_item_content, which is checked earlier.
      id = R.id.message_item_container;
      RelativeLayout messageItemContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageItemContainer == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_image;
      // Cast to the AppCompat subclass, so a plain ImageView under this id fails with
      // ClassCastException instead of the missing-view exception.
      AppCompatImageView messageItemImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      id = R.id.message_item_image_container;
      CardView messageItemImageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemImageContainer == null) {
        break missingId;
      }

      id = R.id.message_item_read_flag;
      ImageView messageItemReadFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemReadFlag == null) {
        break missingId;
      }

      id = R.id.message_item_received_time;
      TextView messageItemReceivedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_item_title;
      TextView messageItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.message_separator;
      // Checked last, so a row missing both the title and the separator reports
      // message_item_title.
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new MessageInboxListItemBinding((LinearLayout) rootView, messageItemContainer,
          messageItemContent, messageItemImage, messageItemImageContainer, messageItemReadFlag,
          messageItemReceivedTime, messageItemTitle, messageSeparator);
    }
    // id still holds the value from the failed lookup, so the message names exactly one view, the
    // earliest missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
