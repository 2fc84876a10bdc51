@file:JvmName("UiUtilsKt2")

package app.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat
import com.va.lottery.R

/**
 * Clips a view to a rectangle with the app's rounded outline radius. With [extendBottom] the
 * rectangle runs past the bottom edge by the radius, so only the top corners show rounded.
 */
open class RoundedOutlineProvider(private val extendBottom: Boolean) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimension(R.dimen.rounded_outline_radius)
        val bottom = if (extendBottom) view.height + radius.toInt() else view.height
        outline.setRoundRect(0, 0, view.width, bottom, radius)
    }

    /** All four corners rounded. */
    companion object : RoundedOutlineProvider(false)
}

/** Only the top corners rounded, for panels that sit on the bottom of the screen. */
@JvmField
val extendedRoundOutline: RoundedOutlineProvider = RoundedOutlineProvider(true)

/** Opens [url] in the app that handles it, the browser for web links; nothing opens if none does. */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app handles the link.
    }
}

/** The text of [html] with its bold, italic, underline and link markup; null gives empty text. */
fun htmlToAnnotatedString(html: String?): AnnotatedString = AnnotatedString.fromHtml(html.orEmpty())

@JvmName("toAnnotatedHtml")
fun String?.htmlToAnnotatedString(): AnnotatedString = htmlToAnnotatedString(this)

fun htmlToSpanned(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Closes the soft keyboard that [view] opened. */
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

/** The view's layout params as margin params; throws if its parent gives it no margins. */
fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

@JvmName("marginLayoutParamsOf")
fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams = getMarginLayoutParams(this)

/** True on tablet-sized screens (the isTablet resource is true for sw600dp and up). */
@Composable
fun isTablet(): Boolean = LocalContext.current.resources.getBoolean(R.bool.isTablet)

object UiUtils {
    fun openUrl(context: Context, url: String) = app.helpers.openUrl(context, url)

    fun htmlToAnnotatedString(html: String?): AnnotatedString = app.helpers.htmlToAnnotatedString(html)

    /** The intent that calls [phoneNumber], or null when there is no number to call. */
    fun createDialIntent(phoneNumber: String): Intent? =
        if (phoneNumber.isBlank()) null else Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))

    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        val intent = createDialIntent(phoneNumber) ?: return
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No phone app on the device.
        }
    }

    /** Opens an email app on a new message; false when no app takes it. */
    fun sendEmail(context: Context, email: String, subject: String, content: String): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, content)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

object ViewUtils {
    fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams = app.helpers.getMarginLayoutParams(view)

    /** A ripple in [tintColor] over [content], bounded by [mask]. */
    fun createRippleDrawable(content: Drawable?, mask: Drawable?, tintColor: Int): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(tintColor), content, mask)
}
