package com.mitetia.sdk.common.utils;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Escapes control characters and quotes with backslashes, e.g. a newline becomes \n.
     */
    public static String sanitize(String s) {
        return s.replace("\n", "\\n").replace("\t", "\\t").replace("\b", "\\b").replace("\r", "\\r").replace("\f", "\\f")
                .replace("'", "\\'").replace("\"", "\\\"");
    }

    /**
     * 64 lowercase hex characters of the UTF-8 bytes' SHA-256, or "" if the digest is unavailable.
     */
    public static String sha256(String input) {
        StringBuilder result = new StringBuilder();
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, "Caught an exception while calculating SHA-256 hash. Exception: " + e.getMessage());
        }
        return result.toString();
    }
}
