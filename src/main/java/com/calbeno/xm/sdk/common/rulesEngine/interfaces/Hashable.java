package com.calbeno.xm.sdk.common.rulesEngine.interfaces;

import com.calbeno.xm.sdk.common.utils.Util;

import java.util.ArrayList;

/**
 * Something identified by the values it lists: the hash is the SHA-256 of those values in order.
 */
public interface Hashable {
    ArrayList<String> hashValues();

    default String getHash() {
        return Util.sha256(String.join("|", hashValues()));
    }
}
