package com.calbeno.xm.sdk.common.utils;

import java.io.File;

/**
 * The disk the SDK writes to.
 */
public class Storage {
    private static final double ALMOST_FULL_FREE_SHARE = 0.1;

    private final File directory;

    public Storage(File directory) {
        this.directory = directory;
    }

    /**
     * Less than a tenth of the disk is free.
     */
    public boolean isDiskCapacityAlmostFull() {
        long total = directory.getTotalSpace();
        return total > 0 && directory.getUsableSpace() < total * ALMOST_FULL_FREE_SHARE;
    }
}
