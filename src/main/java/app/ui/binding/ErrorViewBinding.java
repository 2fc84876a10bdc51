package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.LoadingButton;

/** Views of layout view_error: its title, message and button. */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextView message;

  public ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LoadingButton button, @NonNull TextView message) {
    this.rootView = rootView;
    this.title = title;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
