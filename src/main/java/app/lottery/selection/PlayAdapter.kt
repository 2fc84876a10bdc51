/*
 * Lists plays one per row, each with its label, color and numbers, and a footer that is hidden
 * only on the last row. Callers fill items directly, and changing the list does not notify the
 * RecyclerView. Each holder gets the host listener, and binding stores the play's index and
 * selection in the holder.
 */
package app.lottery.selection

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.va.lottery.R

class PlayAdapter(
    hostFragment: ZenvodexActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val host = hostFragment
    val items = mutableListOf<CreateZenvodexPlayUiModel>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    /**
     * Ids are positions, not play identities: after row 0 is removed, the play that was at 1 takes
     * id 0.
     */
    override fun getItemId(position: Int): Long { return position.toLong() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ZenvodexViewHolder) {
            val play = items[position]
            selected = play.showClear
            // showClear drives both the selected flag and the subtitle. When set, the subtitle
            // shows bonus_ball and the icon is hidden; otherwise it shows addl_num and the icon is
            // visible.
            val isBonusPlay = play.showClear
            playIndex = play.index
            @ColorInt val color = play.labelColor
            titleView.run {
                backgroundTintList = ColorStateList.valueOf(color)
                text = play.playLabel
            }
            iconView.imageTintList = ColorStateList.valueOf(color)
            subtitleView.run {
                setTextColor(color)
                val hasBonus = isBonusPlay
                if (hasBonus) {
                    setText(R.string.bonus_ball)
                    iconView.visibility = View.GONE
                } else {
                    setText(R.string.addl_num)
                    iconView.visibility = View.VISIBLE
                }
            }
            val numbers = play.primaryNumbers
            val size = numbers.size
            val bonus = play.bonusNumber
            // With five primary numbers and bonus 7, the brand gets counts 5 and 1, and the ball
            // list gets six numbers ending in 7. toMutableList copies, so play.primaryNumbers is
            // untouched.
            val bonusCount = if (bonus == null) 0 else 1
            ballsPrompt.run {
                setDrawGameBrand(play.drawGameBrandUiModel, playIndex.toLong(), size, bonusCount)
                setNumbers(
                    if (bonus == null) numbers else {
                        numbers.toMutableList().apply {
                            add(bonus)
                        }
                    }
                )
            }
            // INVISIBLE hides the last row's footer but keeps its space. Both branches are set
            // because holders are recycled.
            if (position == items.lastIndex) {
                footerView.visibility = View.INVISIBLE
            } else {
                footerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_zenvodex, parent, false)
        return ZenvodexViewHolder(layout, host)
    }
}
