package com.va.lottery;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the backend stand-in (java stubs/backend/Backend.java stubs/backend/data PORT) once per
 * test JVM and points lottery.backend.url at it. ApiConstants reads that setting once, so a port
 * an earlier test chose is kept, and a stand-in already answering there is reused.
 */
public final class BackendStandIn {
    private static Process process;

    private BackendStandIn() {
    }

    /** Returns the stand-in's base URL, http://127.0.0.1:PORT. */
    public static synchronized String start() throws Exception {
        String url = System.getProperty("lottery.backend.url");
        int port;
        if (url != null) {
            port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1).replace("/", ""));
        } else {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        url = "http://127.0.0.1:" + port;
        System.setProperty("lottery.backend.url", url);
        if (answers(port)) {
            return url;
        }
        // surefire runs in build/app: the repository root is the first parent holding stubs/
        File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(root, "stubs/backend/Backend.java").isFile()) {
            root = root.getParentFile();
        }
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                new File(root, "stubs/backend/Backend.java").getPath(), new File(root, "stubs/backend/data").getPath(),
                String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        long deadline = System.currentTimeMillis() + 60_000;
        while (!answers(port)) {
            if (!started.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("backend stand-in did not start on port " + port);
            }
            Thread.sleep(200);
        }
        return url;
    }

    private static boolean answers(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
