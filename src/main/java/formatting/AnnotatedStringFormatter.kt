package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Loyalty texts come with HTML markup (bold, links); this turns them into styled text. */
object AnnotatedStringFormatter {
    fun format(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
}
