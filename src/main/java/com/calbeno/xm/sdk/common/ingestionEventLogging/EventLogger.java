package com.calbeno.xm.sdk.common.ingestionEventLogging;

import android.app.Application;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.environment.AbstractBaseEnvironment;
import com.calbeno.xm.sdk.common.environment.Environment;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.BaseEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the SDK's behaviour events to the analytics ingest URL of the environment, one POST per
 * event, in order, on a background thread. Events logged before initialize wait for it; nothing is
 * sent while event logging is disabled.
 */
public class EventLogger {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CalbenoEventLogger");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<BaseEvent> pending = new ArrayList<>();
    private static Application application;
    private static String customerId = "UNDEFINED";

    public static synchronized void initialize(Application app) {
        application = app;
        for (BaseEvent event : pending) {
            submit(event);
        }
        pending.clear();
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static synchronized void logEvent(BaseEvent event) {
        if (!CoreContext.getIsEventLogEnabled()) {
            return;
        }
        if (application == null) {
            pending.add(event);
        } else {
            submit(event);
        }
    }

    private static void submit(BaseEvent event) {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", customerId);
        body.addProperty("appId", CoreContext.getAppId());
        body.addProperty("sessionId", CoreContext.getEventIngestionSessionId());
        body.addProperty("packageName", application.getPackageName());
        JsonArray events = new JsonArray();
        events.add(event.toJson());
        body.add("events", events);
        final String json = body.toString();
        executor.execute(() -> post(json));
    }

    private static void post(String json) {
        String url = Environment.getAsString(AbstractBaseEnvironment.EnvItemTypes.CALBENO_EVENT_LOGGING_URL);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                Logging.log(Logging.LogLevel.WARN, LogTags.EVENTS, "Event ingest answered " + status);
            }
        } catch (Exception e) {
            Logging.log(Logging.LogLevel.DEBUG, LogTags.EVENTS, "Event not sent: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
