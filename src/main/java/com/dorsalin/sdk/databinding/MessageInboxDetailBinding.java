package com.dorsalin.sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorsalin.sdk.R;

/**
 * Both fields are nested bindings, one per included part, so views inside those parts are reached
 * through them.
 */
public final class MessageInboxDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageInboxDetailHtmlBinding messageDetailHtmlMode;

  @NonNull
  public final MessageInboxDetailPushBinding messageDetailPushMode;

  private MessageInboxDetailBinding(@NonNull View rootView,
      @NonNull MessageInboxDetailHtmlBinding messageDetailHtmlMode,
      @NonNull MessageInboxDetailPushBinding messageDetailPushMode) {
    this.rootView = rootView;
    this.messageDetailHtmlMode = messageDetailHtmlMode;
    this.messageDetailPushMode = messageDetailPushMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its name.
    int id;
    missingId: {
      id = R.id.message_detail_html_mode;
      View messageDetailHtmlMode = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailHtmlMode == null) {
        break missingId;
      }
      // The nested bind does its own checks and casts. It can throw before the push part is looked
      // up, with a message naming a view inside the HTML part instead of one of these two ids.
      MessageInboxDetailHtmlBinding binding_messageDetailHtmlMode = MessageInboxDetailHtmlBinding.bind(messageDetailHtmlMode);

      id = R.id.message_detail_push_mode;
      View messageDetailPushMode = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailPushMode == null) {
        break missingId;
      }
      MessageInboxDetailPushBinding binding_messageDetailPushMode = MessageInboxDetailPushBinding.bind(messageDetailPushMode);

      return new MessageInboxDetailBinding(rootView, binding_messageDetailHtmlMode,
          binding_messageDetailPushMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null.
   * <p>
   * New view hierarchy will be added as child to the {@code parent}.
   *
   * @param inflater The layout inflater used to inflate the new hierarchy.
   * @param parent View to be the parent of the generated hierarchy.
   * @return The binding for the {@code parent} holding the inflated hierarchy.
   */
  @NonNull
  public static MessageInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and binds against parent. Both included parts must
    // therefore be found from parent, or the message names the first one missing.
    inflater.inflate(R.layout.message_inbox_detail, parent);
    return bind(parent);
  }
}
