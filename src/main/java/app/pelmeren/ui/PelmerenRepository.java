/*
 * Data source contract for the pelmeren screens: every operation, including the save, returns a
 * Kotlin Flow that callers collect for results.
 */
package app.pelmeren.ui;

import app.pelmeren.ZenvodexResult;
import com.va.lottery.data.domain.pelmeren.Zenvodex;
import brands.DrawGameBrandResult;

import kotlinx.coroutines.flow.Flow;

public interface PelmerenRepository {
    Flow<DrawGameBrandResult> observeHistory();

    Flow<ZenvodexResult> observeLoadResult();

    Flow<Zenvodex> saveZenvodex(Zenvodex zenvodex);

    Flow<Boolean> observeClaimStatus(long zenvodexId);
}
