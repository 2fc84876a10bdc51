/*
 * Checks single keys of a Gson configuration object and writes an error-level log entry with the
 * caller's description when a check fails. Each public check reads one value through the private
 * getters and turns the comparison into a boolean. It hands that boolean to logIfTrue, which logs
 * and returns it unchanged, so callers can both report and branch on the result. The getters turn
 * absent keys and unreadable values into null, and the null-safe comparisons in Util treat two
 * nulls as equal. Two checks read the element directly instead and need the key to be present.
 */
package com.calbeno.xm.sdk.common.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;

public class ConfigJsonValidator {
  /**
   * Null when the object is null or the key is blank; otherwise whatever Gson returns for the key,
   * which is null when the key is absent.
   */
  private static JsonElement getJsonElement(JsonObject jsonObject, String key) {
    JsonElement element = null;
    if (jsonObject != null && !Util.isBlank(key)) {
      element = jsonObject.get(key);
    }

    return element;
  }

  /**
   * Null when the key is absent. A value that is not a number (a non-numeric string, an object,
   * an array or null) is logged and also gives null.
   */
  private static Integer getJsonInteger(JsonObject jsonObject, String key) {
    Integer integer = null;

    JsonElement element = getJsonElement(jsonObject, key);
    if (element != null && !Util.isBlank(key)) {
      try {
        integer = element.getAsInt();
      } catch (ClassCastException | IllegalStateException | UnsupportedOperationException
          | NumberFormatException ex) {
        Logging.alwaysLog(
            Logging.LogLevel.ERROR,
            LogTags.SDK_LIB,
            "Caught an exception while parsing Configuration json. ex: " + ex.getMessage());
      }
    }

    return integer;
  }

  /**
   * A JSON number comes back as its text, so a stored 5 compares equal to "5"; a value Gson cannot
   * read as a string is logged and gives null.
   */
  private static String getJsonString(JsonObject jsonObject, String key) {
    String jsonString = null;

    JsonElement element = getJsonElement(jsonObject, key);
    if (element != null && !Util.isBlank(key)) {
      try {
        jsonString = element.getAsString();
      } catch (ClassCastException | IllegalStateException | UnsupportedOperationException ex) {
        Logging.alwaysLog(
            Logging.LogLevel.ERROR,
            LogTags.SDK_LIB,
            "Caught an exception while parsing Configuration json. ex: " + ex.getMessage());
      }
    }

    return jsonString;
  }

  public static void logIfMissing(JsonObject jsonObject, String json, String description) {
    if (getJsonElement(jsonObject, json) == null) {
      // log the missing key
      Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, description);
    }
  }

  /**
   * Returning the argument lets each check log and report its result in one expression.
   */
  private static boolean logIfTrue(boolean isTrue, String description) {
    if (isTrue) {
      Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, description);
    }

    return isTrue;
  }

  public static boolean logIfKeyPresent(JsonObject jsonObject, String json, String description) {
    JsonElement element = getJsonElement(jsonObject, json);

    return logIfTrue(element != null, description);
  }

  public static boolean logIfKeyNotFound(JsonObject jsonObject, String json, String description) {
    JsonElement element = getJsonElement(jsonObject, json);

    return logIfTrue(element == null, description);
  }

  /**
   * Same test and same result as logIfKeyNotFound; logIfMissing makes the same test but returns
   * nothing.
   */
  public static boolean logIfKeyMissing(JsonObject jsonObject, String json, String description) {
    JsonElement element = getJsonElement(jsonObject, json);

    return logIfTrue(element == null, description);
  }

  public static boolean logIfJsonStringMismatch(
      final JsonObject jsonObject, final String json, final String expectedString, final String description) {
    final String foundString = getJsonString(jsonObject, json);

    return logIfTrue(!Util.compareStrings(foundString, expectedString), description);
  }

  /**
   * Logs when the values are equal. Because both sides may be null, a missing key with a null
   * expected value counts as equal and is logged. Example: the key holds 3 and 3 is expected, so
   * the method returns true.
   */
  public static boolean logIfIntegerEqual(
      final JsonObject jsonObject, final String json, final Integer expectedInteger, final String description) {
    final Integer foundInteger = getJsonInteger(jsonObject, json);

    return logIfTrue(Util.compareIntegers(foundInteger, expectedInteger), description);
  }

  public static boolean logIfIntegerMismatch(
      final JsonObject jsonObject, final String json, final Integer expectedInteger, final String description) {
    final Integer foundInteger = getJsonInteger(jsonObject, json);

    return logIfTrue(!Util.compareIntegers(foundInteger, expectedInteger), description);
  }

  /**
   * Reads the element directly, so the key must exist and hold a value Gson can read as an int.
   * The bounds are inclusive: with min 1 and max 10, a 0 or 11 is logged, while 1 and 10 are not.
   */
  public static boolean logIfIntegerOutOfRange(
      final JsonObject jsonObject,
      final String json,
      final String description,
      final int min,
      final int max) {
    JsonElement element = jsonObject.get(json);
    final int theValue = element.getAsInt();

    return logIfTrue(theValue < min || theValue > max, description);
  }

  /**
   * Works like logIfJsonStringMismatch but without the null and exception handling, so the key
   * must exist with a string-readable value.
   */
  public static boolean logIfRawStringMismatch(
      final JsonObject jsonObject, final String json, final String description, final String expectedString) {
    String foundString = jsonObject.get(json).getAsString();

    return logIfTrue(!Util.compareStrings(foundString, expectedString), description);
  }

  public static boolean logIfStringEqual(
      final JsonObject jsonObject, final String json, final String expectedString, final String description) {
    final String foundString = getJsonString(jsonObject, json);

    return logIfTrue(Util.compareStrings(foundString, expectedString), description);
  }
}
