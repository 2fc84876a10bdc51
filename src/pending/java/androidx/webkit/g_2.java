/*
 * Finds the PackageInfo of the WebView provider package. It first asks PackageLookup for the
 * current package and returns that if it is non-null. Otherwise it reflectively calls the hidden
 * WebViewUpdateService to get the provider package name and resolves it through the
 * PackageManager. Every failure on that second path ends in a null return instead of an exception.
 */
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.webkit.PackageLookup;

import java.lang.reflect.InvocationTargetException;

public final class g_2 {

    public interface a_2 {

    }

    @Nullable
    public static PackageInfo a(@NonNull Context context) {
        PackageInfo packageInfo = PackageLookup.getCurrentPackage();
        if (packageInfo != null) {
            return packageInfo;
        }
        // Fall back to the hidden WebViewUpdateService to find the provider package name.
        try {
            // The method is static, so invoke takes a null receiver; a missing class or method,
            // denied access, or an exception thrown inside the method all land in the outer catch
            // and give null.
            String webViewPackageName = (String) Class.forName("android.webkit.WebViewUpdateService")
                    .getMethod("getCurrentWebViewPackageName")
                    .invoke(null);
            if (webViewPackageName == null) return null;
            PackageManager packageManager = context.getPackageManager();
            try {
                // Flags 0 ask for no extra package details; a name the PackageManager does not
                // know throws NameNotFoundException, which is swallowed so the method falls
                // through to null.
                return packageManager.getPackageInfo(webViewPackageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                | NoSuchMethodException ignored) {
        }
        return null;
    }

    static {
        Uri.parse("*");
        Uri.parse("");
    }
}
