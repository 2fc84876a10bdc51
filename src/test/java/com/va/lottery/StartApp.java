package com.va.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.android.material.navigation.NavigationBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command (not a test; its name keeps it out of the normal test run): starts the
 * backend stand-in (stubs/backend), points the app at it with lottery.backend.url, launches the
 * app from its launcher activity (application, splash, main screen) and writes what the screen
 * shows after each step to a folder: a PNG (Robolectric native graphics, x86 machines only) and
 * the visible texts. Then it taps the bottom bar's tabs named in start.tab, one step each.
 *
 * System properties: start.tab (comma-separated tab titles or menu item id names, e.g.
 * "Games,Rewards"), start.out (folder, default target/start), start.backend=off (the stand-in is not
 * started: the app meets a server that does not answer), start.offline=true (the device has no
 * network), start.data (the stand-in's data folder, default stubs/backend/data), start.wait
 * (milliseconds each step may take, default 15000).
 */
@RunWith(StartApp.Runner.class)
@Config(sdk = 35)
public class StartApp {

    static final String SPLASH = "com.va.lottery.feature.splash.SplashActivity";
    static final String MAIN = "com.va.lottery.feature.main.MainActivity";

    /**
     * Turns on native graphics where Robolectric has them (x86), before any sandbox is made; and
     * creates the manifest's content providers before the application's onCreate, as a device
     * does (androidx.startup initialises WorkManager there, which the player SDK's start needs).
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
            if (System.getProperty("robolectric.graphicsMode") == null && (arch.contains("amd64") || arch.contains("x86"))) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    private static Process backend;
    private static File out;
    private static int step;
    /** The activity on the screen, drawn at each tick of settle. */
    private static Activity shown;
    private static Bitmap frame;

    /**
     * A device has a WebView package; Robolectric has none unless told. The player SDK's initialize
     * (in the application's onCreate, which runs before the test) refuses to start without one.
     */
    @BeforeClass
    public static void webViewPackage() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.setLongVersionCode(303012512L);
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        File root = repositoryRoot();
        out = new File(System.getProperty("start.out", new File(System.getProperty("user.dir"), "target/start").getPath()));
        out.mkdirs();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port;
        System.setProperty("lottery.backend.url", url);
        // The in-app messages and survey SDKs ask the stand-in too, unless set otherwise.
        for (String key : new String[] {"dorsalin.server.url", "calbeno.server.url"}) {
            if (System.getProperty(key) == null) System.setProperty(key, url);
        }
        if (System.getProperty("calbeno.environment") == null) System.setProperty("calbeno.environment", "DEV");
        // A device without network reaches no server either.
        if ("off".equals(System.getProperty("start.backend")) || "true".equals(System.getProperty("start.offline"))) {
            System.out.println("start: backend stand-in not started; the app is pointed at port " + port);
            return;
        }
        String data = System.getProperty("start.data", new File(root, "stubs/backend/data").getPath());
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        backend = new ProcessBuilder(java, new File(root, "stubs/backend/Backend.java").getPath(), data,
                String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(new File(out, "backend.log"))
                .start();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!answers(port)) {
            if (!backend.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("backend stand-in did not start, see " + new File(out, "backend.log"));
            }
            Thread.sleep(200);
        }
        System.out.println("start: backend stand-in on port " + port + " with data " + data);
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.destroy();
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Frames come only as the clock moves, so an endless animation (a spinner) can't keep the
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        setNetwork(context, !"true".equals(System.getProperty("start.offline")));
        long wait = Long.getLong("start.wait", 15_000L);

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(activityClass(SPLASH), launcher).setup();
        shown = splash.get();
        // The splash loads the config, then starts the main screen, or shows its error.
        long deadline = System.currentTimeMillis() + wait;
        Intent next = null;
        while (System.currentTimeMillis() < deadline
                && (next = shadowOf(splash.get()).peekNextStartedActivity()) == null) {
            settle(200);
        }
        settle(500);
        record("splash", splash.get());
        if (next == null || !MAIN.equals(next.getComponent().getClassName())) {
            System.out.println("start: the splash did not open the main screen");
            return;
        }

        ActivityController<? extends Activity> main = Robolectric.buildActivity(activityClass(MAIN), next).setup();
        shown = main.get();
        settle(wait);
        record("main", main.get());
        // On a first start the scanner hint covers the home tab: its button closes it, as a user does.
        View hint = main.get().findViewById(
                context.getResources().getIdentifier("confirmButton", "id", context.getPackageName()));
        if (hint != null && hint.isShown()) {
            hint.performClick();
            settle(wait);
            record("home", main.get());
        }

        String tabs = System.getProperty("start.tab", "");
        for (String tab : tabs.split(",")) {
            if (tab.isBlank()) continue;
            NavigationBarView bar = main.get().findViewById(
                    context.getResources().getIdentifier("bottom_navigation", "id", context.getPackageName()));
            MenuItem item = findTab(context, bar, tab.trim());
            if (item == null) {
                System.out.println("start: no tab " + tab);
                continue;
            }
            View itemView = bar.findViewById(item.getItemId());
            if (itemView != null) {
                itemView.performClick();
            } else {
                // Selecting the item runs the same listener as a tap.
                bar.setSelectedItemId(item.getItemId());
            }
            settle(wait);
            record(tab.trim(), main.get());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /**
     * Runs the main looper for this long, letting background work (network, database) finish, and
     * draws the shown window at each tick as a device's frames do (Compose measures content that
     * arrives after the first frame only when its view is drawn).
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drawFrame() {
        if (shown == null || shown.isFinishing()) return;
        View root = shown.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Legacy graphics can't draw Compose's vectors: measure and lay out its roots instead.
            layoutComposeRoots(root);
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private static void layoutComposeRoots(View view) {
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) layoutComposeRoots(group.getChildAt(i));
        }
    }

    private static MenuItem findTab(Context context, NavigationBarView bar, String tab) {
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem item = bar.getMenu().getItem(i);
            String idName = context.getResources().getResourceEntryName(item.getItemId());
            if (tab.equalsIgnoreCase(String.valueOf(item.getTitle())) || tab.equalsIgnoreCase(idName)) {
                return item;
            }
        }
        return null;
    }

    /** The device's network: online with internet, or no active network. */
    private static void setNetwork(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(online);
        if (online && manager.getActiveNetwork() != null) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        }
    }

    /** Writes the screen of this step: its texts, and a PNG where native graphics run. */
    private static void record(String name, Activity activity) throws IOException {
        String base = String.format(Locale.ROOT, "%02d-%s", ++step, name.replaceAll("[^A-Za-z0-9_-]", "_"));
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        for (String t : texts) text.append(t).append('\n');
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "\n" + text);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("start: no native graphics on this machine, no PNG");
            return;
        }
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** Texts of the shown views, and of Compose content from its semantics. */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof RootForTest) {
            List<SemanticsNode> nodes = SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true);
            for (SemanticsNode node : nodes) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                    for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) texts.add(t.toString());
                }
                if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
                    texts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).toString());
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static boolean answers(int port) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
            connection.setConnectTimeout(500);
            connection.getResponseCode();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The checkout's root: the first folder up from here that holds stubs/backend. */
    private static File repositoryRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/backend/Backend.java").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) throw new IllegalStateException("stubs/backend not found above " + System.getProperty("user.dir"));
        return dir;
    }
}
