package com.va.lottery;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/** Runs a test class against the backend stand-in (BackendStandIn), started before the class's first test. */
public class StandInRunner extends RobolectricTestRunner {
    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            BackendStandIn.start();
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }
}
