/*
 * Click handler for annotated text. It takes a character offset and looks up string annotations
 * under two captured tags at that offset. Each match's string item is passed, with the captured
 * context, to UiUtilsKt2.openUrl.
 */
package app.compose.lambdas;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;
import app.helpers.RoundedOutlineProvider;
import app.helpers.UiUtilsKt2;
import kotlin.Unit;

public final class AnnotatedLinkClickLambda implements Function1 {
    public final Context $context;
    public final String $firstTag;
    public final String $secondTag;
    public final AnnotatedString $text;

    public AnnotatedLinkClickLambda(String str, String str2, AnnotatedString annotatedString, Context context) {
        this.$firstTag = str;
        this.$secondTag = str2;
        this.$text = annotatedString;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offset) {
        // The argument must be a boxed Integer, and it serves as both the start and the end of the
        // annotation query.
        int iIntValue = ((Integer) offset).intValue();
        // Tags are tried in order, first then second, and the loop does not stop on a hit. An
        // offset annotated under both tags therefore calls openUrl twice.
        for (String str : CollectionsKt.listOf(new String[]{this.$firstTag, this.$secondTag})) {
            AnnotatedString.Range<String> range = CollectionsKt.firstOrNull(this.$text.getStringAnnotations(str, iIntValue, iIntValue));
            if (range != null) {
                RoundedOutlineProvider extendedRoundOutline = UiUtilsKt2.extendedRoundOutline;
                UiUtilsKt2.openUrl(this.$context, range.getItem());
            }
        }
        return Unit.INSTANCE;
    }
}
