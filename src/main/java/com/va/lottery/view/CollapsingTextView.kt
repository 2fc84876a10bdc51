/*
 * Shows a trimmed string in an inflated TextView and, once it lays out to more lines than the
 * configured maximum, replaces it with a cut version ending in dots and a highlighted expand
 * label. Tapping then swaps between that and the full text followed by a highlighted collapse
 * label. setText stores the text and registers a one-shot pre-draw listener, which reads the
 * laid-out line count before deciding to call toggleExpanded. toggleExpanded measures the current
 * layout, builds the display string and styles the label part bold and in the highlight color,
 * with the expanded flag as the state shared between the two.
 */
package com.va.lottery.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.va.lottery.R

class CollapsingTextView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
    private val separator = "  "
    private val textView: TextView
    private val maxLines: Int
    private val collapsedLines: Int
    /**
     * Despite its name, this is true while the collapsed text with the expand label is showing:
     * the first toggle builds the collapsed text and flips it from false to true.
     */
    private var expanded: Boolean = false

    private var text: String? = null
    private val expandLabel: String
    private val collapseLabel: String
    @ColorRes private val highlightColor: Int

    init {
        expandLabel = resources.getString(R.string.show_more)
        collapseLabel = resources.getString(R.string.show_less)

        LayoutInflater.from(context).inflate(R.layout.collapsing_text_view, this, true)
        textView = findViewById<TextView>(R.id.collapsing_text)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CollapsingTextView, 0, 0
        )

        // Index 0 of the styleable holds the initial text. Calling setText before maxLines is
        // assigned works because maxLines is only read later, in the pre-draw callback.
        setText(typedArray.getString(0))

        val textAppearanceRes = typedArray.getResourceId(1, 0)
        if (textAppearanceRes != 0) {
            textView.setTextAppearance(textAppearanceRes)
        }

        highlightColor = typedArray.getResourceId(4,
            R.color.color_text_brand)

        // Defaults: collapse when the text takes more than 5 lines, and keep 3 lines when
        // collapsed.
        maxLines = typedArray.getInt(3, 5)
        collapsedLines = typedArray.getInt(2, 3)

        typedArray.recycle()

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setOnClickListener {
            toggleExpanded()
        }

        // Taps reach the click listener, but screen readers get no click or long-click action.
        // They read the full trimmed text from contentDescription, set in setText, whatever is
        // displayed.
        ViewCompat.setAccessibilityDelegate(textView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
                info.isClickable = false
                info.isLongClickable = false
            }
        })
    }

    fun toggleExpanded() {
        // Named lineCount but holds the TextView's Layout, which exists only after a layout pass.
        // The collapse branch dereferences it, so that branch needs a measured view.
        val lineCount = textView.layout
        val contentText: String
        val displayText: String
        if (expanded) {
            contentText = separator + collapseLabel
            displayText = text + contentText
        } else {
            val line = collapsedLines - 1
            val end = lineCount.getLineVisibleEnd(line)
            contentText = separator + expandLabel
            val suffix = resources.getString(R.string.dots) + contentText
            // Cut the text so that the suffix fits into the last collapsed line
            displayText = text?.substring(0, end - suffix.length - 3) + suffix
        }
        expanded = !expanded
        // indexOf finds the first occurrence of separator plus label, so the span lands on the
        // body's own copy if the text already contains that string.
        val separatorStart = displayText.indexOf(contentText)
        val styledText = SpannableString(displayText)
        styledText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)),
            separatorStart,
            separatorStart + contentText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            separatorStart,
            separatorStart + contentText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // getText now returns this styled string, not the stored text.
        textView.text = styledText
    }

    fun getLineCount() = textView.lineCount

    fun getText(): CharSequence = textView.text

    fun setText(newText: String?) {
        this.text = newText?.trim()
        // Resets the flag so the pre-draw check below takes the collapse branch.
        expanded = false
        textView.apply {
            setText(this@CollapsingTextView.text)
            contentDescription = this@CollapsingTextView.text
            // The listener is added once per setText and removes itself on its first call, so the
            // line count is read after the new text is laid out. Returning false cancels the
            // current draw pass.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    val numLines = lineCount
                    if (numLines > this@CollapsingTextView.maxLines) {
                        toggleExpanded()
                    }
                    return false
                }
            })
        }
    }
}
