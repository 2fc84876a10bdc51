/*
 * Shows rows of text cells in a grid with one span per column and dividers between cells. Content
 * comes either from an XML text array whose items are split on "|" or from assigning the table
 * property. The setter checks that every row matches the first row's size, then passes the cells,
 * sizes, a text size and the colour to TableAdapter. The column count follows the first row.
 */
package com.va.lottery.view.table

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import app.ui.decoration.GridDividerDecoration
import table.TableAdapter

/**
 * Show a table made of string cells.
 * Table content is defined like that:
 * val table = listOf(
 *      arrayOf("You", "Me"),
 *      arrayOf("Item 1", "10"),
 *      arrayOf("Item 2", "12"),
 *      arrayOf("Item 3", "44")
 * )
 */
class TableRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    var table: List<Array<CharSequence>>
        get() = tableRows
        set(table) {
            // An empty table gives the layout 2 spans while the adapter's columnCount gets 0.
            columnCount = table.firstOrNull()?.size ?: 2
            gridLayoutManager.spanCount = columnCount
            //all rows must have as many cells as the first one
            val tableArray = table.toTypedArray()
            val rowSize = tableArray.firstOrNull()?.size ?: 0
            // For example, rows of 2, 2 and 3 cells throw before the adapter receives any cells.
            for (row in tableArray) {
                if (row.size != rowSize) {
                    throw IllegalArgumentException("Table has inconsistent row sizes")
                }
            }
            tableAdapter.cells = tableArray
            tableAdapter.rowCount = tableArray.size
            tableAdapter.columnCount = tableArray.firstOrNull()?.size ?: 0
            // The cell spacing dimension is what the adapter receives as textSize, and only when
            // it is positive.
            if (cellSpacing > 0f) {
                tableAdapter.textSize = cellSpacing
            }
            tableAdapter.textColor = tableColor
            tableAdapter.notifyDataSetChanged()

            // Stored last, so after a throw the getter still returns the previous table.
            tableRows = table
        }

    private var tableRows: List<Array<CharSequence>> = listOf()
    private val tableColor: Int
    private var cellSpacing = 0f
    private var columnCount = 2
    private val gridLayoutManager: GridLayoutManager
    private val tableAdapter: TableAdapter

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TableRecyclerView)
        // Each XML item is one row with cells separated by "|", e.g. "Item 1|10" gives two cells.
        // These rows are not size-checked.
        styledAttrs.getTextArray(R.styleable.TableRecyclerView_initialTable)?.let { initialTable ->
            tableRows = initialTable.map { tableRow ->
                tableRow.split("|").toTypedArray<CharSequence>()
            }
            columnCount = tableRows.firstOrNull()?.size ?: 2
        }
        // Falls back to the table_cell_spacing dimension when the attribute is unset.
        this.cellSpacing = styledAttrs.getDimension(
            R.styleable.TableRecyclerView_cellSpacing, styledAttrs.resources
                .getDimension(
                    R.dimen.table_cell_spacing
                )
        )
        // The default text colour is gamePrimaryTextColorI.
        this.tableColor = styledAttrs.getColor(
            R.styleable.TableRecyclerView_tableColor,
            ContextCompat.getColor(context, R.color.gamePrimaryTextColorI)
        )

        if (!styledAttrs.hasValue(R.styleable.TableRecyclerView_cellSpacing)) {
            cellSpacing = styledAttrs.resources.getDimension(R.dimen.table_cell_spacing)
        }
        styledAttrs.recycle()
        // The span count is the first XML row's size, or 2 when no initial table is given.
        gridLayoutManager = GridLayoutManager(context, columnCount)
        // table here returns the XML rows, or an empty list when none were given.
        tableAdapter = TableAdapter(table, cellSpacing, tableColor)
        this.layoutManager = gridLayoutManager
        this.adapter = tableAdapter
        addItemDecoration(GridDividerDecoration(context))
    }
}
