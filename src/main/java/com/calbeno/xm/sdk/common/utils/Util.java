/*
 * Helpers shared across the SDK: null-safe comparisons and blank checks, reflection by class name,
 * URL encoding and string escaping, hashing, user-agent lookup, app metadata from the
 * PackageManager, and contact and HTTP status classification. Many methods catch the failures they
 * expect and return a fallback such as null, -1, an empty string or the input unchanged, logging
 * where they do. isBlank and the compare methods are building blocks used by other helpers here
 * and by ConfigJsonValidator.
 */
package com.calbeno.xm.sdk.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.constants.LogTags;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.MissingFormatArgumentException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
  private static String userAgentCache;

  /**
   * Delegates with the SDK library log tag.
   */
  public static void closeResource(Closeable resource) {
    closeResource(resource, LogTags.SDK_LIB);
  }

  /**
   * A null resource is ignored, and an IOException from close is logged under the given tag
   * instead of being thrown.
   */
  public static void closeResource(Closeable resource, String logTag) {
    try {
      if (resource != null) {
        resource.close();
      }
    } catch (IOException ioException) {
      Logging.log(Logging.LogLevel.ERROR, logTag, ioException.getMessage(), ioException);
    }
  }

  /**
   * Any exception from WebSettings gives null, which getUserAgent takes as its cue to fall back to
   * a WebView.
   */
  public static String getDefaultUserAgent(Context context) {
    String defaultDefaultUserAgent;
    try {
      defaultDefaultUserAgent = WebSettings.getDefaultUserAgent(context);
    } catch (Exception e) {
      defaultDefaultUserAgent = null;
    }
    return defaultDefaultUserAgent;
  }

  /**
   * Builds a throwaway WebView only to read its user-agent string; any exception gives null.
   */
  public static String getWebViewUserAgent(Context context) {
    String webViewUserAgent;
    try {
      webViewUserAgent = new WebView(context).getSettings().getUserAgentString();
    } catch (Exception e) {
      webViewUserAgent = null;
    }
    return webViewUserAgent;
  }

  /**
   * Returns true if a class with the given class name exists.
   */
  public static boolean checkClassExistence(String fullClassName) {
    boolean exists = true;
    try {
      Class.forName(fullClassName);
    } catch (ClassNotFoundException e1) {
      exists = false;
    }

    return exists;
  }

  /**
   * Null-safe equality in which two nulls are equal and one null is not. Example: (null, null)
   * gives true, while (3, null) gives false.
   */
  public static boolean compareIntegers(final Integer val1, Integer val2) {
    boolean isEqual = true;
    if (val1 == null) {
      if (val2 != null) isEqual = false;
    } else if (!val1.equals(val2)) {
      isEqual = false;
    }

    return isEqual;
  }

  public static boolean compareStrings(final String val1, final String val2) {
    boolean isEqual = true;
    if (val1 == null) {
      if (val2 != null) isEqual = false;
    } else if (!val1.equals(val2)) {
      isEqual = false;
    }

    return isEqual;
  }

  /**
   * Works like compareStrings but ignores case, so "Email" and "EMAIL" are equal; two nulls are
   * also equal.
   */
  public static boolean compareStringsIngoreCases(final String str1, final String str2) {
    boolean isEqual = true;
    if (str1 == null) {
      if (str2 != null) isEqual = false;
    } else if (!str1.equalsIgnoreCase(str2)) {
      isEqual = false;
    }

    return isEqual;
  }

  /**
   * Needs a public no-argument constructor, because getConstructor finds only public ones. Any
   * listed failure, including a null name, is logged as a warning and gives null.
   */
  public static Object createInstanceByClassName(String fullClassName) {
    Object instance;
    Constructor<?> constructor;
    Class<?> theClass;
    try {
      theClass = Class.forName(fullClassName);
      constructor = theClass.getConstructor();
      instance = constructor.newInstance();
    } catch (ClassNotFoundException
        | NoSuchMethodException
        | IllegalAccessException
        | InstantiationException
        | InvocationTargetException
        | NullPointerException e) {
      Logging.alwaysLog(
          Logging.LogLevel.WARN,
          LogTags.SDK_LIB,
          "Caught an exception while creating a new instance by class name: "
              + fullClassName
              + " . Exception: "
              + e.getMessage());
      instance = null;
    }

    return instance;
  }

  /**
   * Adding to DAY_OF_MONTH carries into later months and years, so 30 January plus 3 days is 2
   * February; a negative count moves back.
   */
  public static Calendar createNewCalendar(Date current, int addDays) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(current);
    calendar.add(Calendar.DAY_OF_MONTH, addDays);
    return calendar;
  }

  /**
   * URLEncoder writes spaces as "+", which is then rewritten to "%20". A literal plus has already
   * become "%2B", so it is not affected. Example: "a b+c" gives "a%20b%2Bc". Null is returned as
   * is.
   */
  public static String encode(String str) {
    if (str == null) {
      return str;
    } else {
      try {
        String encoded = URLEncoder.encode(str, "UTF-8");
        return encoded.replace("+", "%20");
      } catch (UnsupportedEncodingException e) {
        Logging.log(Logging.LogLevel.WARN, LogTags.SDK_COMMON, "Unable to encode " + str + ". Using original argument.");
        return str;
      }
    }
  }

  /**
   * Only a missing argument falls back to the unformatted text, for example "%s-%s" with one
   * argument returns "%s-%s"; other format errors still throw.
   */
  public static String formatStringIfPossible(String str, Object... theArgs) {
    String result;
    try {
      result = String.format(str, theArgs);
    } catch (MissingFormatArgumentException e) {
      result = str;
    }

    return result;
  }

  /**
   * Returns -1 when the package cannot be found.
   */
  public static int getAppBuildVersion(Context context) {
    int buildvVersion;
    try {
      buildvVersion =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      buildvVersion = -1;
    }

    return buildvVersion;
  }

  public static String getAppVersionName(Context context) {
    String versionName;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      versionName = null;
    }

    return versionName;
  }

  public static int getColorFromResource(Context context, int resourceId) {
    return context.getResources().getColor(resourceId, null);
  }

  /**
   * Tries each type in enum declaration order and keeps the first whose pattern matches. Blank
   * input, or input that matches no type, gives Unknown.
   */
  public static ContactType getContactTypeForString(String contactDetails) {
    ContactType contactType = ContactType.Unknown;
    if (!isBlank(contactDetails)) {
      for (ContactType tempType : ContactType.values()) {
        if (tempType != ContactType.Unknown) {
          if (isContactDetailsValidForType(tempType, contactDetails)) {
            contactType = tempType;
            break;
          }
        }
      }
    }
    return contactType;
  }

  /**
   * Falls back in this order: the configured name; then the strings provider's name unless it is
   * blank or a placeholder; then the package label from the PackageManager; and finally
   * "[Unknown]" if the package info cannot be read.
   */
  public static String getPredefinedAppName(
      Context appContext, IConfiguration config, StringsProvider stringsProvider) {
    String appName = config.getAppName();
    if (isBlank(appName)) {
      appName = stringsProvider.getAppName();
      if (isBlank(appName) || DefaultStringsProvider.isPlaceholderString(appName)) {
        PackageManager packageManager = appContext.getPackageManager();
        ApplicationInfo app = null;
        try {
          app = packageManager.getApplicationInfo(appContext.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        final String name = (String) (app != null ? packageManager.getApplicationLabel(app) : "[Unknown]");
        appName = name;
      }
    }

    return appName;
  }

  /**
   * Uses the WebSettings default unless it is null or exactly "user", in which case it reads the
   * user agent from a new WebView; the result can still be null.
   */
  public static String getUserAgent(Context context) {
    String rootUserAgentString;
    String webViewUserAgentString;

    rootUserAgentString = getDefaultUserAgent(context);
    if (rootUserAgentString != null && !rootUserAgentString.equals("user")) {
      webViewUserAgentString = rootUserAgentString;
    } else {
      webViewUserAgentString = getWebViewUserAgent(context);
    }

    return webViewUserAgentString;
  }

  /**
   * True for null, for an empty string, or for text made only of characters Character.isWhitespace
   * accepts. Example: a run of spaces and tabs is blank, but " a " is not.
   */
  public static boolean isBlank(CharSequence str) {
    int strLen;
    if (str == null || (strLen = str.length()) == 0) {
      return true;
    }

    for (int i = 0; i < strLen; i++) {
      if (Character.isWhitespace(str.charAt(i)) == false) {
        return false;
      }
    }

    return true;
  }

  /**
   * Only Email and PhoneNumber have patterns, and every other type returns false. matches() needs
   * the whole string to fit the pattern, so any surrounding text makes the input invalid.
   */
  public static boolean isContactDetailsValidForType(ContactType contactType, String contactDetails) {
    boolean isValid = false;

    if (!isBlank(contactDetails)) {
      Pattern aPattern;
      switch (contactType) {
        case Email:
          aPattern = Patterns.EMAIL_ADDRESS;
          break;
        case PhoneNumber:
          aPattern = Patterns.PHONE;
          break;
        default:
          aPattern = null;
      }

      if (aPattern != null) {
        isValid = aPattern.matcher(contactDetails).matches();
      }
    }

    return isValid;
  }

  /**
   * Both bounds are half-open ranges. Example: 404 is a client error, 503 is a server error, and
   * 600 is neither.
   */
  public static boolean isHttpClientError(int responseCode) {
    return (responseCode >= 400)
        && (responseCode < 500);
  }

  public static boolean isHttpServerError(int responseCode) {
    return (responseCode >= 500)
        && (responseCode < 600);
  }

  /**
   * A network that is still connecting counts as available; having no active network gives false.
   */
  @SuppressLint("MissingPermission")
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }

  /**
   * Uses the standard Android mechanism to open a URL in a browser
   *
   * @param activity the activity that sends this intent, usually you would pass `this`
   * @param urlString the URL to navigate to
   */
  public static void launchUrlInBrowser(Activity activity, String urlString) {
    // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task. Any failure, such as no app able
    // to handle the URL, is logged as a warning and otherwise ignored.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(urlString));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } catch (Exception ex) {
      Logging.log(
          Logging.LogLevel.WARN,
          LogTags.SDK_COMMON,
          "Error opening URL: " + ex.toString());
    }
  }

  /**
   * Returns 32 uppercase hex characters. The bytes come from the platform default charset, unlike
   * sha256, which uses UTF-8. If MD5 is unavailable the result is an empty string.
   */
  public static String md5(final String s) {
    try {
      // Create MD5 Hash
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest)
        hexString.append(String.format("%02X", aMessageDigest));
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Hashing a random UUID gives 32 uppercase hex characters; Math.min keeps substring in range
   * even when md5 returns an empty string.
   */
  public static String newRespondentId() {
    String key = UUID.randomUUID().toString();
    String respondentId = md5(key);
    return respondentId.substring(0, Math.min(respondentId.length(), 32));
  }

  /**
   * Lowercases the agent and takes the digits and dots after "applewebkit/", so
   * "AppleWebKit/537.36 (KHTML" gives "537.36". Null input gives null, and an agent without that
   * token gives an empty string.
   */
  public static String parseBrowserVersion(String userAgent) {
    String browserVersion;
    if (userAgent == null) {
      browserVersion = null;
    } else {
      // This is the typical user agent string
      // "mozilla/5.0 (iphone; cpu iphone os 5_1 like mac os x) applewebkit/534.46 (khtml, like
      // gecko) mobile/9b176"
      final String BROWSER_VERSION_REGEX =
          "applewebkit/([\\d.]*)"; // grab digits from applewebkit/534.46
      Pattern pattern = Pattern.compile(BROWSER_VERSION_REGEX);
      Matcher matcher = pattern.matcher(userAgent.toLowerCase(Locale.CANADA));
      if (matcher.find()) {
        browserVersion = matcher.group(1);
      } else {
        // No applewebkit section found
        browserVersion = "";
      }
    }

    return browserVersion;
  }

  //
  // Escapes control characters and quotes in a string using backslash format (e.g., \n)
  //
  public static String sanitize(String s) {
    // Backslashes are doubled first, so the backslashes added by the later replacements are not
    // doubled again; for example, a tab becomes a backslash followed by t. The input must not be
    // null.
    return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\t", "\\t").replace("\b", "\\b").replace("\r", "\\r").replace("\f", "\\f")
        .replace("'", "\\'").replace("\"", "\\\"");
  }

  /**
   * Tags network traffic made by the calling thread only; other threads must call this themselves.
   */
  public static void setGlobalThreadStatsTag() {
    final int TAG = 65670;
    TrafficStats.setThreadStatsTag(TAG);
  }

  /**
   * Returns 64 lowercase hex characters computed from the UTF-8 bytes. Each byte is padded to two
   * digits, so 0x0A is written "0a". If SHA-256 is unavailable, the failure is logged and an empty
   * string is returned.
   */
  public static String sha256(String input) {
    StringBuilder toReturn = new StringBuilder();
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));

      for (int i = 0; i < bytes.length; ++i) {
        String hex = Integer.toHexString(bytes[i] & 0xFF);
        if (hex.length() == 1) {
          toReturn.append('0');
        }
        toReturn.append(hex);
      }
    } catch (NoSuchAlgorithmException e) {
      Logging.alwaysLog(
          Logging.LogLevel.ERROR,
          LogTags.SDK_LIB,
          "Caught an exception while calculating SHA-256 hash. Exception: " + e.getMessage());
    }

    return toReturn.toString();
  }
}
