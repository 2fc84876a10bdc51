package com.va.lottery;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test on the app as a device starts it, against the backend stand-in: the manifest's
 * content providers (androidx.startup initialises WorkManager there) are created before
 * LotteryApplication.onCreate. Graphics stay in Robolectric's default mode.
 */
public class AppRunner extends StandInRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private Object environment;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // A WorkManager that an earlier test of this JVM set up would make the provider's set-up throw.
        Class<?> workManager = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
        workManager.getMethod("setDelegate", workManager).invoke(null, (Object) null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** The sandbox is shared with the next test classes, which don't start the app's providers. */
    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.finallyAfterTest(method);
    }
}
