/*
 * Shows the text unchanged instead of masking it, and turns a null source into an empty string.
 */
package app.helpers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class NullSafePasswordTransformation extends PasswordTransformationMethod {

    @Override // android.text.method.PasswordTransformationMethod, android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        return source == null ? "" : source;
    }
}
