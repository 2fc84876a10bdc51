package com.calbeno.xm.sdk.common.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B tests of this app session, each with the branch the user is in.
 */
public class ABTestRegistry {
    private final Map<String, Integer> tests = new HashMap<>();

    /**
     * Registering an id again replaces its branch.
     */
    public void addTest(String id, int branch) {
        tests.put(id, branch);
    }
}
