/*
 * Dialog click listener whose kind chooses which activity handles a click. The stored
 * AppCompatActivity is cast to MainActivity or PictureActivity to match.
 */
package app.main.wiring;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.syvora.sdk.system.PictureActivity;
import com.va.lottery.feature.main.MainActivity;

/**
 * Dialog CallBack Delegate
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public final int kind;

    public MainDialogClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            // Kind 0 sends the click to the permission request path of MainActivity.
            case 0 -> MainActivity.requestPermissionFromRationale(((MainActivity) activity), dialogInterface, i);
            // Any other kind treats the activity as a PictureActivity, so constructing one with a
            // MainActivity and a non-zero kind would fail on the cast.
            default -> {
                PictureActivity.o(((PictureActivity) activity),dialogInterface, i);
            }
        }
    }
}
