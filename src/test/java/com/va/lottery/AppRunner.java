package com.va.lottery;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test on the app as a device starts it, against the backend stand-in: the manifest's
 * content providers (androidx.startup initialises WorkManager there) are created before
 * LotteryApplication.onCreate, and the player SDK starts afresh. Graphics stay in Robolectric's default mode.
 */
public class AppRunner extends StandInRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private Object environment;
    private Field sdk;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // A WorkManager that an earlier test of this JVM set up would make the provider's set-up throw.
        Class<?> workManager = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
        workManager.getMethod("setDelegate", workManager).invoke(null, (Object) null);
        // The player SDK starts only with a WebView package, as on a device (Robolectric forgets it
        // after each test), and its singleton would outlive the last test's app: forget it, as a new
        // process would.
        sandbox.getRobolectricClassLoader().loadClass("com.va.lottery.StartApp").getMethod("webViewPackage").invoke(null);
        sdk = sandbox.getRobolectricClassLoader().loadClass("com.syvora.sdk.NGCoreImpl").getDeclaredField("koin");
        sdk.setAccessible(true);
        sdk.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** The sandbox is shared with the next test classes, which don't start the app's providers or its SDK. */
    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, false);
            sdk.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.finallyAfterTest(method);
    }
}
