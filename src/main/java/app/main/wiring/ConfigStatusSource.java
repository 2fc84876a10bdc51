package app.main.wiring;

import com.va.lottery.feature.main.ConfigStatus;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONObject;

public interface ConfigStatusSource {
    /**
     * Callers receive ConfigStatus values only by collecting the returned Flow.
     */
    Flow<ConfigStatus> observeConfigStatus();

    /**
     * The survey SDK's configuration JSON, or null when it could not be fetched.
     */
    Flow<JSONObject> configFlow();
}
