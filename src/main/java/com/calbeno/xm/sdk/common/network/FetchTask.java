package com.calbeno.xm.sdk.common.network;

import android.app.Application;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs a URL on a background thread and hands the body, or the failure, to the callback on that
 * thread.
 */
public class FetchTask {
    private static final int TIMEOUT_MS = 15000;

    private final Application application;
    private final FetchCallback callback;

    public FetchTask(Application application, FetchCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    public void execute(final String url) {
        new Thread(() -> run(url), "CalbenoFetchTask").start();
    }

    private void run(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("User-Agent", Util.getUserAgent(application));
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                callback.onSuccess(read(connection.getInputStream()));
            } else {
                callback.onFailure(status, Util.isHttpClientError(status) ? FetchError.CLIENT_ERROR : FetchError.SERVER_ERROR);
            }
        } catch (IOException e) {
            Logging.log(Logging.LogLevel.WARN, LogTags.NETWORK, "Fetching " + url + " failed: " + e.getMessage());
            callback.onFailure(-1, FetchError.NETWORK_ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream input) throws IOException {
        try (InputStream in = input) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
