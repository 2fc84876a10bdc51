package com.calbeno.xm.sdk.common.storyEngine.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request on a background thread. The response body, when it is a JSON object, is handed
 * to parseResponse as a map of its top-level values; the result reaches the callback on the main
 * thread.
 */
public abstract class HttpAsyncTask<T> {

    public enum RequestMethod {
        GET,
        POST
    }

    public interface AsyncCallback<T> {
        void onComplete(T data);

        void onFailure(Throwable e);
    }

    private static final int TIMEOUT_MS = 15000;

    private final RequestMethod method;
    private final String userAgent;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AsyncCallback<T> callback;
    protected String requestBody;

    public HttpAsyncTask(RequestMethod method, String userAgent) {
        this.method = method;
        this.userAgent = userAgent;
    }

    public void setCallback(AsyncCallback<T> callback) {
        this.callback = callback;
    }

    public abstract T parseResponse(Map<String, String> data, int responseCode);

    public void execute(final String url) {
        new Thread(() -> {
            try {
                T result = request(url);
                mainHandler.post(() -> {
                    if (callback != null) callback.onComplete(result);
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    if (callback != null) callback.onFailure(e);
                });
            }
        }, "CalbenoHttpTask").start();
    }

    private T request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method.name());
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (method == RequestMethod.POST && requestBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(requestBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return parseResponse(toMap(stream == null ? "" : read(stream)), code);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream input) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Null unless the body is a JSON object.
     */
    private static Map<String, String> toMap(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) return null;
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                JsonElement value = entry.getValue();
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
