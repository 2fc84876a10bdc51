package com.va.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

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
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command (not a test; its name keeps it out of the normal test run): starts the
 * backend stand-in (stubs/backend), points the app at it with lottery.backend.url, launches the
 * app from its launcher activity (application, splash, main screen) and writes what the screen
 * shows after each step to a folder: a PNG (Robolectric native graphics, x86 machines only) and
 * the visible texts of every window (the activity's, then dialogs, sheets and popups above it).
 * Then it runs the steps of start.tab and start.steps, one recorded step each. An activity the app
 * starts becomes the shown one until it finishes; the system's permission dialogs are answered as
 * start.grant says (the permissions it names allowed, the others denied). Steps tap, type into and record only views and
 * Compose nodes that show, as a user sees them: visible, with a size, and inside their window.
 *
 * System properties: start.tab (comma-separated tab titles or menu item id names, e.g.
 * "Games,Rewards"), start.steps (semicolon-separated steps, after start.tab: TEXT taps the bottom
 * bar's tab of that title or id, else the clickable view or Compose node whose text, content
 * description, test tag or view id name is TEXT (else contains it, ignoring case; else a
 * finger's tap where such a text shows), topmost window first, scrolling down while none shows;
 * LABEL=VALUE types VALUE into the field labelled, hinted, described or id-named LABEL (or the
 * field after a text LABEL or in a container of id LABEL; LABEL#N: the Nth such field; a dropdown
 * (Spinner) gets its item showing VALUE chosen; a field without semantics is tapped where LABEL
 * shows and typed into through the keyboard's connection); "drag:TEXT" draws a finger over what
 * shows TEXT (the topmost window's middle if TEXT is empty) row by row, as one scratches a card;
 * "js:NAME.method(ARG)" calls, as a web page's script would, the method of the script interface
 * NAME that the app gave a shown web view, with the string ARG (no script runs here);
 * "back" presses back; "wait:MS" lets MS milliseconds pass; "set:KEY=VALUE" sets the system
 * property KEY, which a stand-in reads (e.g. scanner.barcode), without a screen of its own; a step
 * that finds nothing fails the run and lists the texts it saw), start.out (folder, default
 * target/start), start.backend=off (the stand-in is not started: the app meets a server that does
 * not answer), start.offline=true (the device has no network), start.data (the stand-in's data
 * folder, default stubs/backend/data), start.port (the stand-in's port, default a free one),
 * start.now (the stand-in's clock: "today", the default, moves the data's dates to the real clock;
 * an ISO instant; "asOf" keeps the data's), start.wait (milliseconds each step may take, default
 * 15000), start.quiet (a step ends sooner once the texts stayed the same this long, default 3000;
 * 0: never). The texts show hints, content descriptions and states in brackets.
 */
@RunWith(StartApp.Runner.class)
// A phone's screen: Robolectric's default (320x470 dp) cuts off screens that fit on a phone.
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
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
    /** The activity on the screen, drawn with the windows above it at each tick of settle. */
    private static Activity shown;
    /** The app's activities, bottom first, with the request codes they were started with (-1: none). */
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private static final List<Integer> requestCodes = new ArrayList<>();
    private static final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    /** Whether settle follows the activities (from the main screen on). */
    private static boolean following;
    private static final List<Activity> launched = new ArrayList<>();
    private static final Map<View, Bitmap> frames = new WeakHashMap<>();
    /** When the last tick of settle ended (the watchdog's clock). */
    private static volatile long alive;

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
        // An earlier run's steps go, so the folder shows this run's alone.
        for (File old : out.listFiles((dir, name) -> name.matches("\\d\\d+-.*\\.(txt|png)"))) old.delete();
        int port;
        try (ServerSocket socket = new ServerSocket(Integer.getInteger("start.port", 0))) {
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
        List<String> command = new ArrayList<>(List.of(java, new File(root, "stubs/backend/Backend.java").getPath(), data,
                String.valueOf(port)));
        // The app compares the content's dates with the device's clock: by default they move to today.
        String now = System.getProperty("start.now", "today");
        if (!now.equals("asOf")) command.add(now);
        backend = new ProcessBuilder(command)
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
        watchdog(Math.max(120_000L, 4 * wait));

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        launch(activityClass(SPLASH), launcher, -1);
        // The splash loads the config, then starts the main screen (after others the app opens over
        // it, such as a survey's invite), or shows its error.
        long deadline = System.currentTimeMillis() + wait;
        while (System.currentTimeMillis() < deadline && started().stream().noneMatch(
                next -> next.intent.getComponent() != null && MAIN.equals(next.intent.getComponent().getClassName()))) {
            settle(200, false);
        }
        settle(500, false);
        record("splash");
        if (started().stream().noneMatch(next -> next.intent.getComponent() != null && MAIN.equals(next.intent.getComponent().getClassName()))) {
            System.out.println("start: the splash did not open the main screen");
            return;
        }
        following = true;
        settle(wait, true);
        record("main");
        // On a first start the scanner hint covers the home tab: its button closes it, as a user does.
        View hint = shown.findViewById(
                context.getResources().getIdentifier("confirmButton", "id", context.getPackageName()));
        if (hint != null && shows(hint)) {
            hint.performClick();
            settle(wait, true);
            // Then the bottom menu tutorial overlays it, closed by back too.
            if (shown != activities.get(0).get()) {
                back();
                settle(wait, true);
            }
            record("home");
        }

        List<String> steps = new ArrayList<>(List.of(System.getProperty("start.tab", "").split(",")));
        steps.addAll(List.of(System.getProperty("start.steps", "").split(";")));
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.startsWith("set:")) {
                // A setting a stand-in reads (e.g. the scanner's next barcode): no screen of its own.
                String setting = step.substring(4);
                System.setProperty(setting.substring(0, setting.indexOf('=')).trim(), setting.substring(setting.indexOf('=') + 1));
                continue;
            } else if (step.startsWith("drag:")) {
                String text = step.substring(5).trim();
                untilFound("nothing shows '" + text + "' to drag over", windows -> drag(windows, text));
                settle(wait, true);
            } else if (step.startsWith("js:")) {
                String call = step.substring(3).trim();
                untilFound("no web view has the script interface of '" + call + "'", windows -> script(windows, call));
                settle(wait, true);
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5).trim()), false);
            } else {
                String text = step;
                if (step.equalsIgnoreCase("back")) {
                    back();
                } else if (step.contains("=")) {
                    String label = step.substring(0, step.indexOf('=')).trim();
                    untilFound("no text field labelled '" + label + "'", windows -> type(windows, label, text.substring(text.indexOf('=') + 1)));
                } else {
                    untilFound("nothing clickable shows '" + text + "'", windows -> tap(windows, text));
                }
                settle(wait, true);
            }
            record(step);
        }
    }

    private static ActivityController<? extends Activity> launch(Class<? extends Activity> type, Intent intent, int requestCode) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        requestCodes.add(requestCode);
        launched.add(controller.get());
        shown = controller.get();
        return controller;
    }

    /**
     * Follows the app's activities as a device does, at each tick of settle: one that the app starts
     * becomes the shown one (the one below it pauses, and stops unless the new one is translucent);
     * one that finishes pauses at once and gives way to the one below it, which gets its result and
     * resumes before the finished one stops. Intents for other apps (a browser) are only reported.
     */
    private static void follow() {
        Context context = RuntimeEnvironment.getApplication();
        while (!started().isEmpty()) {
            ShadowActivity.IntentForResult next = started.remove(0);
            ResolveInfo info = context.getPackageManager().resolveActivity(next.intent, 0);
            String name = next.intent.getComponent() != null ? next.intent.getComponent().getClassName()
                    : info != null && context.getPackageName().equals(info.activityInfo.packageName) ? info.activityInfo.name : null;
            Class<? extends Activity> type = null;
            try {
                if (name != null) type = activityClass(name);
            } catch (ClassNotFoundException e) {
                // not in the app
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                answerPermissions(next);
                continue;
            }
            if (type == null) {
                System.out.println("start: the app started " + next.intent + " (not an activity of the app)");
                continue;
            }
            ActivityController<? extends Activity> below = activities.get(activities.size() - 1);
            below.pause();
            launch(type, next.intent, next.requestCode);
            // Below a translucent activity (a tutorial's overlay) the one below stays started.
            TypedArray window = shown.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            if (below.get().isFinishing() || !window.getBoolean(0, false)) below.stop();
            window.recycle();
            if (below.get().isFinishing()) {
                below.destroy();
                requestCodes.remove(activities.indexOf(below));
                activities.remove(below);
            }
        }
        while (activities.size() > 1 && shown.isFinishing()) {
            ActivityController<? extends Activity> done = activities.remove(activities.size() - 1);
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            done.pause();
            ActivityController<? extends Activity> below = activities.get(activities.size() - 1);
            shown = below.get();
            if (requestCode >= 0) {
                shadowOf(shown).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            boolean stopped = !(shown instanceof LifecycleOwner) || !((LifecycleOwner) shown).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            (stopped ? below.restart() : below).resume();
            done.stop().destroy();
        }
    }

    /**
     * The system's permission dialog, answered at once as the user of this run chooses: the
     * permissions start.grant names (comma-separated, e.g. CALL_PHONE or android.permission.CAMERA)
     * are allowed, the others denied; the activity that asked gets the answer.
     */
    private static void answerPermissions(ShadowActivity.IntentForResult request) {
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        List<String> allowed = List.of(System.getProperty("start.grant", "").split(","));
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean grant = allowed.contains(names[i]) || allowed.contains(names[i].substring(names[i].lastIndexOf('.') + 1));
            if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        System.out.println("start: the app asked for " + Arrays.toString(names) + ", answered " + Arrays.toString(results) + " (0: allowed)");
        for (int i = launched.size() - 1; i >= 0; i--) {
            ShadowActivity.PermissionsRequest asked = shadowOf(launched.get(i)).getLastRequestedPermission();
            if (asked != null && asked.requestCode == request.requestCode && Arrays.equals(asked.requestedPermissions, names)) {
                shadowOf(launched.get(i)).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                return;
            }
        }
    }

    /** The activities the app started that were not followed yet, in their order. */
    private static List<ShadowActivity.IntentForResult> started() {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
            started.add(next);
        }
        return started;
    }

    /**
     * Runs act on the shown windows; while it finds nothing, scrolls the topmost window's lists and
     * pages down, as a finger does, and tries again; fails once nothing scrolls further.
     */
    private static void untilFound(String what, Predicate<List<View>> act) throws InterruptedException {
        for (int round = 0; ; round++) {
            List<View> windows = windows();
            if (act.test(windows)) return;
            if (round == 20 || !scrollDown(windows.get(windows.size() - 1))) throw notFound(what, windows);
            settle(300, false);
        }
    }

    /** Scrolls what can scroll down under view by two thirds of its height; false if nothing could. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) return false;
        boolean scrolled = false;
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true)) {
                SemanticsConfiguration config = node.getConfig();
                if (!config.contains(SemanticsActions.INSTANCE.getScrollBy()) || !config.contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) continue;
                ScrollAxisRange range = config.get(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
                if (range.getValue().invoke() < range.getMaxValue().invoke()) {
                    config.get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, node.getBoundsInWindow().getHeight() * 2 / 3);
                    scrolled = true;
                }
            }
        } else if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() * 2 / 3);
            scrolled = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolled |= scrollDown(((ViewGroup) view).getChildAt(i));
        }
        return scrolled;
    }

    /**
     * Taps the bottom bar's tab of this title or id, or the clickable thing showing this text, else
     * where this text shows, topmost window first.
     */
    private static boolean tap(List<View> windows, String text) {
        Context context = RuntimeEnvironment.getApplication();
        View top = windows.get(windows.size() - 1);
        NavigationBarView bar = shown.findViewById(
                context.getResources().getIdentifier("bottom_navigation", "id", context.getPackageName()));
        // A tab, unless a window over the activity (a dialog) has something of that name to tap.
        boolean above = top != shown.getWindow().getDecorView() && (findClick(top, text, true) != null || findClick(top, text, false) != null);
        MenuItem item = bar == null || above || !bar.isShown() ? null : findTab(context, bar, text);
        if (item != null) {
            View itemView = bar.findViewById(item.getItemId());
            if (itemView != null) {
                itemView.performClick();
            } else {
                // Selecting the item runs the same listener as a tap.
                bar.setSelectedItemId(item.getItemId());
            }
            return true;
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (boolean exact : new boolean[] {true, false}) {
                Runnable click = findClick(windows.get(i), text, exact);
                if (click != null) {
                    click.run();
                    return true;
                }
            }
        }
        // A text that handles touches itself (a link in a sentence): a finger's tap on it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (boolean exact : new boolean[] {true, false}) {
                Object[] place = findPlace(windows.get(i), text, exact);
                if (place != null) {
                    System.out.println("start: nothing clickable shows '" + text + "': tapping where it shows");
                    touch(windows.get(i), place);
                    return true;
                }
            }
        }
        return false;
    }

    /** The tap on the first shown view or Compose node of this text or description under view, or null. */
    private static Runnable findClick(View view, String text, boolean exact) {
        if (!view.isShown()) return null;
        if (shows(view) && (matches(view instanceof TextView ? ((TextView) view).getText() : null, text, exact)
                || matches(view.getContentDescription(), text, exact) || text.equals(idName(view)))) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v.isEnabled() ? v::performClick : () -> System.out.println("start: '" + text + "' is disabled");
                // An item of a list (a dropdown's, a dialog's): the list takes the tap as a tap on the item.
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    View item = v;
                    int position = list.getPositionForView(item);
                    return () -> list.performItemClick(item, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true)) {
                if (!shows(view, node) || !matchesAny(strings(node.getConfig()), text, exact)) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        AccessibilityAction<Function0<Boolean>> click = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                        // A finger's tap on a disabled node does nothing.
                        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) return () -> System.out.println("start: '" + text + "' is disabled");
                        return () -> click.getAction().invoke();
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Runnable click = findClick(group.getChildAt(i), text, exact);
                if (click != null) return click;
            }
        }
        return null;
    }

    /** Types value into the text field labelled, hinted or described label (or the first field after the text label), topmost window first. */
    private static boolean type(List<View> windows, String label, String value) {
        // LABEL#N: the Nth field that LABEL selects.
        int n = label.matches(".*#\\d+") ? Integer.parseInt(label.substring(label.lastIndexOf('#') + 1)) : 1;
        String name = label.matches(".*#\\d+") ? label.substring(0, label.lastIndexOf('#')) : label;
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (boolean exact : new boolean[] {true, false}) {
                List<Object> fields = new ArrayList<>();
                collectFields(windows.get(i), name, exact, new boolean[1], fields);
                if (fields.size() < n) continue;
                Object field = fields.get(n - 1);
                if (field instanceof Spinner) {
                    // A dropdown: the item showing value is chosen, as a tap on it in the open list.
                    Spinner spinner = (Spinner) field;
                    List<String> items = new ArrayList<>();
                    for (int item = 0; item < spinner.getCount(); item++) {
                        List<String> texts = texts(spinner.getAdapter().getView(item, null, spinner));
                        if (texts.contains(value)) {
                            spinner.setSelection(item);
                            return true;
                        }
                        items.addAll(texts);
                    }
                    throw notFound("no item '" + value + "' in " + name + " (its items: " + items + ")", windows);
                } else if (field instanceof EditText) {
                    ((EditText) field).requestFocus();
                    ((EditText) field).setText(value);
                } else {
                    SemanticsConfiguration config = (SemanticsConfiguration) field;
                    if (config.contains(SemanticsActions.INSTANCE.getRequestFocus())) {
                        config.get(SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
                    }
                    config.get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                }
                return true;
            }
        }
        // A field that hides its semantics (the code boxes of a one-time password): a finger's tap
        // where the label shows focuses it, and the keyboard's connection types.
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (boolean exact : new boolean[] {true, false}) {
                Object[] found = findPlace(windows.get(i), label, exact);
                if (found == null) continue;
                touch(windows.get(i), found);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                InputConnection input = ((View) found[0]).onCreateInputConnection(new EditorInfo());
                if (input == null) break;
                input.commitText(value, 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the shown text fields under view (EditText, or the Compose node's config) that match
     * label, or come first after a text matching label (afterLabel), in the order they show.
     */
    private static void collectFields(View view, String label, boolean exact, boolean[] afterLabel, List<Object> fields) {
        if (!view.isShown()) return;
        boolean field = view instanceof EditText || view instanceof Spinner;
        if (field && shows(view)) {
            if (afterLabel[0] || view instanceof EditText && matches(((EditText) view).getHint(), label, exact)
                    || matches(view.getContentDescription(), label, exact) || label.equals(idName(view))) {
                fields.add(view);
            }
        } else if (!field && shows(view) && (view instanceof TextView && matches(((TextView) view).getText(), label, exact) || label.equals(idName(view)))) {
            // A label, or a container named by its id: the fields after it (in it first).
            afterLabel[0] = true;
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                if (!shows(view, node)) continue;
                SemanticsConfiguration config = node.getConfig();
                boolean labelled = matchesAny(strings(config), label, exact);
                if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
                    if (afterLabel[0] || labelled) fields.add(config);
                } else if (labelled) {
                    afterLabel[0] = true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectFields(group.getChildAt(i), label, exact, afterLabel, fields);
        }
    }

    /**
     * Where the first shown view or Compose node under view whose texts, descriptions or test tag
     * match text is: {the view or Compose root holding it, its centre's x and y in the window}, or null.
     */
    private static Object[] findPlace(View view, String text, boolean exact) {
        if (!view.isShown()) return null;
        if (shows(view) && (matches(view instanceof TextView ? ((TextView) view).getText() : null, text, exact)
                || matches(view.getContentDescription(), text, exact) || text.equals(idName(view)))) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return new Object[] {view, new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())};
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
                if (shows(view, node) && matchesAny(strings(node.getConfig()), text, exact)) {
                    return new Object[] {view, new RectF(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom())};
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Object[] found = findPlace(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap at the centre of this place of the window. */
    private static void touch(View window, Object[] place) {
        float x = ((RectF) place[1]).centerX();
        float y = ((RectF) place[1]).centerY();
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger drawn over the place showing text (the topmost window if text is empty) row by row,
     * as one scratches a card, with time passing between the moves.
     */
    private static boolean drag(List<View> windows, String text) {
        View window = windows.get(windows.size() - 1);
        // No text: the middle of the window (a dialog's backdrop around it takes the touches).
        Object[] place = text.isEmpty() ? new Object[] {window, new RectF(window.getWidth() * .2f, window.getHeight() * .35f,
                window.getWidth() * .8f, window.getHeight() * .65f)} : null;
        for (int i = windows.size() - 1; i >= 0 && place == null; i--) {
            window = windows.get(i);
            place = findPlace(window, text, true);
            if (place == null) place = findPlace(window, text, false);
        }
        if (place == null) return false;
        RectF area = (RectF) place[1];
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, area.left + 1, area.top + area.height() / 10, 0));
        float x = area.left + 1;
        float y = area.top + area.height() / 10;
        for (int row = 0; row < 5; row++) {
            y = area.top + area.height() * (2 * row + 1) / 10;
            for (int move = 0; move <= 10; move++) {
                x = row % 2 == 0 ? area.left + 1 + (area.width() - 2) * move / 10 : area.right - 1 - (area.width() - 2) * move / 10;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /**
     * NAME.method(ARG): the page's script calls method of the interface NAME of the topmost web view
     * that has one, with the string ARG, on a thread of its own as a web view's script does.
     */
    private static boolean script(List<View> windows, String call) {
        String name = call.substring(0, call.indexOf('.'));
        String method = call.substring(call.indexOf('.') + 1, call.indexOf('('));
        String argument = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
        for (int i = windows.size() - 1; i >= 0; i--) {
            Object bridge = scriptInterface(windows.get(i), name);
            if (bridge == null) continue;
            Thread thread = new Thread(() -> {
                try {
                    java.lang.reflect.Method target = bridge.getClass().getMethod(method, String.class);
                    target.setAccessible(true);
                    target.invoke(bridge, argument);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    private static Object scriptInterface(View view, String name) {
        if (view instanceof WebView && view.isShown()) {
            Object bridge = shadowOf((WebView) view).getJavascriptInterface(name);
            if (bridge != null) return bridge;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Object bridge = scriptInterface(((ViewGroup) view).getChildAt(i), name);
                if (bridge != null) return bridge;
            }
        }
        return null;
    }

    /** Back: the top window's (a dialog, sheet or popup closes), or the shown activity's. */
    private static void back() {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        if (top == shown.getWindow().getDecorView()) {
            shown.onBackPressed();
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    private static List<String> texts(View view) {
        // A dropdown's item, measured outside any window.
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts, false);
        return texts;
    }

    /** Whether a user sees the view: shown, with a size, and some of it inside its window. */
    private static boolean shows(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Whether a user sees the Compose node: its bounds in the window meet the visible part of its root view. */
    private static boolean shows(View root, SemanticsNode node) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        Rect visible = new Rect();
        return !bounds.isEmpty() && root.getGlobalVisibleRect(visible)
                && visible.intersects((int) bounds.getLeft(), (int) bounds.getTop(), (int) Math.ceil(bounds.getRight()), (int) Math.ceil(bounds.getBottom()));
    }

    /** The name of the view's id (as the layouts write it), or null. */
    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static boolean matches(CharSequence s, String text, boolean exact) {
        if (s == null) return false;
        return exact ? text.equals(s.toString()) : s.toString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static boolean matchesAny(List<String> strings, String text, boolean exact) {
        for (String s : strings) if (matches(s, text, exact)) return true;
        return false;
    }

    /** A Compose node's texts, content descriptions, edited text and test tag. */
    private static List<String> strings(SemanticsConfiguration config) {
        List<String> strings = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) strings.add(t.toString());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            strings.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            strings.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).toString());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getTestTag())) strings.add(config.get(SemanticsProperties.INSTANCE.getTestTag()));
        return strings;
    }

    private static AssertionError notFound(String what, List<View> windows) {
        return new AssertionError("start: step " + (step + 1) + ": " + what + "; the screen shows:\n" + screenText(windows));
    }

    /**
     * The shown windows, bottom first: the shown activity's and those the app added (dialogs,
     * bottom sheets, popups); the other activities' windows, and those of their dialogs, are left out.
     */
    private static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            boolean other = false;
            for (Activity activity : launched) {
                View decor = activity.getWindow().peekDecorView();
                other |= activity != shown && (decor == root || token != null && (token == activity.getActivityToken() || decor != null && token == decor.getWindowToken()));
            }
            if (!other && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) windows.add(root);
        }
        // As a device stacks them: the activity's window below its dialogs and popups (a dialog
        // shown in onResume is added before it), system windows on top; else in the order added.
        windows.sort(Comparator.comparingInt(root -> {
            int type = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
            return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 1 : 2;
        }));
        return windows;
    }

    private static String screenText(List<View> windows) {
        StringBuilder text = new StringBuilder(shown.getClass().getName()).append('\n');
        for (View root : windows) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            text.append("== window: ").append(params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).getTitle() : "")
                    .append(" (").append(root.getClass().getSimpleName()).append(")\n");
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts, true);
            for (String t : texts) text.append(t).append('\n');
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /**
     * Runs the main looper for this long, letting background work (network, database) finish, and
     * draws the shown windows at each tick as a device's frames do (Compose measures content that
     * arrives after the first frame only when its view is drawn). untilQuiet: ends sooner once the
     * texts stayed the same for start.quiet milliseconds.
     */
    private static void settle(long millis, boolean untilQuiet) throws InterruptedException {
        long quiet = untilQuiet ? Long.getLong("start.quiet", 3_000L) : 0;
        long end = System.currentTimeMillis() + millis;
        long changed = System.currentTimeMillis();
        String last = null;
        for (int tick = 0; System.currentTimeMillis() < end; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (following) follow();
            drawFrame();
            alive = System.currentTimeMillis();
            Thread.sleep(50);
            if (quiet > 0 && tick % 5 == 4) {
                String now = screenText(windows());
                if (!now.equals(last)) {
                    last = now;
                    changed = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - changed >= quiet) {
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        alive = System.currentTimeMillis();
    }

    /** Stops the run (printing where the main thread is) when a tick takes longer than limit: the app hangs. */
    private static void watchdog(long limit) {
        Thread main = Thread.currentThread();
        alive = System.currentTimeMillis();
        Thread watch = new Thread(() -> {
            while (System.currentTimeMillis() - alive < limit) {
                try {
                    Thread.sleep(1_000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            StringBuilder trace = new StringBuilder("start: no progress for " + limit + " ms (step " + (step + 1) + "); the main thread:\n");
            for (StackTraceElement e : main.getStackTrace()) trace.append("    at ").append(e).append('\n');
            System.out.println(trace);
            System.out.flush();
            stopBackend();
            Runtime.getRuntime().halt(3);
        }, "start-watchdog");
        watch.setDaemon(true);
        watch.start();
    }

    private static void drawFrame() {
        if (shown == null || shown.isFinishing()) return;
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                // Legacy graphics can't draw Compose's vectors: measure and lay out its roots instead.
                layoutComposeRoots(root);
                continue;
            }
            Bitmap frame = frames.get(root);
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                frames.put(root, frame);
            }
            root.draw(new Canvas(frame));
        }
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
            // A working connection is validated (WorkManager's CONNECTED constraint asks for it).
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        }
    }

    /** Writes the screen of this step: the texts of its windows, and a PNG where native graphics run. */
    private static void record(String name) throws IOException {
        String base = String.format(Locale.ROOT, "%02d-%s", ++step,
                name.replaceAll("[^A-Za-z0-9_-]", "_").substring(0, Math.min(name.length(), 60)));
        List<View> windows = windows();
        String text = screenText(windows);
        Files.write(new File(out, base + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "\n" + text);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("start: no native graphics on this machine, no PNG");
            return;
        }
        View screen = shown.getWindow().getDecorView();
        if (screen.getWidth() == 0 || screen.getHeight() == 0) return;
        // The windows one over the other, each where its gravity puts it, dimmed below a dialog.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows) {
            if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** Texts of the shown views, and of Compose content from its semantics; states in brackets. */
    private static void collectTexts(View view, List<String> texts, boolean onlyShown) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (onlyShown && !shows(view)) {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts, true);
            }
            return;
        }
        // Hints and descriptions (a step may name them) in brackets.
        if (view instanceof EditText && ((EditText) view).getHint() != null) texts.add("[" + ((EditText) view).getHint() + "]");
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) texts.add("[" + view.getContentDescription() + "]");
        if (view instanceof WebView) texts.add("[web page " + ((WebView) view).getUrl() + "]");
        if (view instanceof Checkable) texts.add(((Checkable) view).isChecked() ? "[checked]" : "[not checked]");
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view.isClickable() && !view.isEnabled()) texts.add("[disabled]");
        if (view instanceof RootForTest) {
            List<SemanticsNode> nodes = SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true);
            for (SemanticsNode node : nodes) {
                if (onlyShown && !shows(view, node)) continue;
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                    for (String d : config.get(SemanticsProperties.INSTANCE.getContentDescription())) texts.add("[" + d + "]");
                }
                if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                    for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) if (t.toString().length() > 0) texts.add(t.toString());
                }
                if (config.contains(SemanticsProperties.INSTANCE.getEditableText())
                        && config.get(SemanticsProperties.INSTANCE.getEditableText()).length() > 0) {
                    texts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).toString());
                }
                if (config.contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                    texts.add(config.get(SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On ? "[checked]" : "[not checked]");
                }
                if (config.contains(SemanticsProperties.INSTANCE.getDisabled())) texts.add("[disabled]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts, onlyShown);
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
