/*
 * A centered horizontal row shows the chosen string beside an arrow, and a tap anywhere on it
 * opens a modal ListPopupWindow anchored to the row that lists the strings from setContent.
 * Picking a row notifies the optional OnItemSelectedListener, puts the string in the label, stores
 * the index and closes the popup. The stored index outlives content changes, so selectItem works
 * before or after setContent.
 */
package com.va.lottery.view.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView

import com.va.lottery.R
import com.va.lottery.view.LoadingButton

class BrandedDropDown(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val selectedText: TextView
    private val arrowIcon: ImageView
    private val popupWindow: ListPopupWindow = ListPopupWindow(context, null, R.attr.selectDialogStyle)

    /**
     * Backs both the popup adapter and the click handler's lookup, so a clicked position indexes
     * the same list the popup shows.
     */
    private val items: ArrayList<String> = arrayListOf()
    private var listener: AdapterView.OnItemSelectedListener? = null
    /**
     * Starts at 0, so the first item appears once content arrives unless selectItem picked
     * another.
     */
    private var selectedPosition = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.branded_drop_down, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val vPadding = resources.getDimensionPixelSize(R.dimen.padding_12dp)
        setPadding(0, vPadding, 0, vPadding)

        selectedText = findViewById(R.id.selected_text)
        arrowIcon = findViewById(R.id.caret_icon)
        popupWindow.anchorView = this
        popupWindow.setModal(true)
        // Only taps in the popup reach this path; selectItem never calls the listener.
        popupWindow.setOnItemClickListener { parent, view, position, id ->
            listener?.onItemSelected(parent, view, position, id)
            selectedText.text = items[position]
            this.selectedPosition = position
            popupWindow.dismiss()
        }

        setOnClickListener { popupWindow.show() }
    }

    fun selectItem(position: Int) {
        selectedPosition = position
        // An index outside the list, such as 3 with two items, blanks the label instead of
        // throwing.
        selectedText.text = items.getOrNull(position)
    }

    fun getListener(): AdapterView.OnItemSelectedListener? {
        return listener
    }

    fun setContent(content: List<String>) {
        items.clear()
        items.addAll(content)
        popupWindow.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
        // Reapplies the kept index to the new list: with selectedPosition 2 and a two-item list,
        // the label goes blank.
        selectedText.text = content.getOrNull(selectedPosition)
    }

    fun setListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setTint(tintColor: Int) {
        background =
            LoadingButton.RippleBuilder.createRipple(
                context, tintColor, 1f)

        with(selectedText) {
            setTextColor(tintColor)
            setTypeface(typeface, Typeface.BOLD)
        }
        arrowIcon.imageTintList = ColorStateList.valueOf(tintColor)
    }
}
