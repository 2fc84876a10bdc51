package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.LoadingButton;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextView content;

  /**
   * body and content are both TextView, so the argument order alone decides which view each field
   * holds.
   */
  public MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull LoadingButton button, @NonNull TextView content) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
