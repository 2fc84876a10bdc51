/*
 * Base for numeric identifiers that subclasses supply through getId and reset, with number and
 * string views and a time-based generator.
 */
package com.calbeno.xm.sdk.common;

import java.util.Random;

public abstract class AbstractUniqueId {

    public abstract long getId();
    public abstract void reset();

    protected long initialId = -1;

    public AbstractUniqueId() {
        initialId = getId();
    }

    public long asNumber() {
        return getId();
    }

    public String asString() {
        return String.valueOf(getId());
    }

    public long nextId() {
        // Appends five random digits to the current millisecond time; a 13-digit time gives an
        // 18-digit number, which still fits in a long.
        return Long.parseLong(String.valueOf(System.currentTimeMillis()) + this.randomDigits(5));
    }

    private String randomDigits(int numOfDigits) {
        Random rd = new Random(); // creating Random object
        String output = "";
        for (int i = 0; i < numOfDigits; i++) {
            output += rd.nextInt(10); // appending one random digit
        }
        return output;
    }
}
