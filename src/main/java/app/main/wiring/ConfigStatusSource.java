package app.main.wiring;

import com.va.lottery.feature.main.ConfigStatus;

import kotlinx.coroutines.flow.Flow;

public interface ConfigStatusSource {
    /**
     * Callers receive ConfigStatus values only by collecting the returned Flow.
     */
    Flow<ConfigStatus> observeConfigStatus();
}
