/*
 * Inflates message_dialog and binds its LinearLayout root to three TextViews, header, body and
 * content, and a LoadingButton. bind performs all four lookups before checking any of them. It
 * then throws a single NullPointerException if one or more views are absent, and otherwise builds
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.LoadingButton;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView body;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextView content;

  public MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull TextView body,
      @NonNull LoadingButton button, @NonNull TextView content) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when attachToParent is true.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
    TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
    LoadingButton button = ViewBindings.findChildViewById(rootView, R.id.button);
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    // Because the four results are checked together, the message does not say which view was
    // absent; a missing body and a missing button produce the same text.
    if (header == null || body == null || button == null || content == null) {
      throw new NullPointerException("Missing required view in message_dialog");
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new MessageDialogBinding((LinearLayout) rootView, header, body, button, content);
  }
}
