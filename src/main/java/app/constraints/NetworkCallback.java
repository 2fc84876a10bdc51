/*
 * Receives changed WorkSpec lists, and a raw untyped list on refresh.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public interface NetworkCallback {
    void onItemsChanged(List<WorkSpec> items);

    void onRefresh(ArrayList items);
}
