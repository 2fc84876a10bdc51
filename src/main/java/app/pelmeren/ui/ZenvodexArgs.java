package app.pelmeren.ui;

import android.os.Bundle;

import com.va.lottery.feature.pelmeren.ZenvodexUiModel;

/**
 * Reads the ZenvodexUiModel passed in fragment arguments under the "args_zenvodex" key.
 */
public final class ZenvodexArgs {

    public static Object getZenvodexArgs(Bundle args) {
        // Returns null when the key is absent. This typed overload needs API level 33.
        return args.getParcelable("args_zenvodex", ZenvodexUiModel.class);
    }
}
