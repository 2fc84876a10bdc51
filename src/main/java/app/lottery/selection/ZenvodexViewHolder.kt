/*
 * Binds one play row. It finds its views once, wires the numbers prompt, the icon and the clear
 * button, and sends each user action to the host listener along with the holder's playIndex. Edits
 * go through a PlayEditedCallback that holds this holder, so all three paths read playIndex when
 * the event fires rather than when the listener is set.
 */
package app.lottery.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import com.va.lottery.view.numbersprompt.BallsPromptView

class ZenvodexViewHolder(view: View, onZenvodexPlayEditedListener: ZenvodexActionListener) : RecyclerView.ViewHolder(view){

    val host = onZenvodexPlayEditedListener

    val ballsPrompt: BallsPromptView
    val titleView: TextView
    val subtitleView: TextView
    val iconView: ImageView
    val footerView: View

    /**
     * This must stay declared above the init block, because property initializers run in order and
     * moving it lower would give the prompt a null listener.
     */
    private val listener = PlayEditedCallback(this)

    /**
     * Every callback reads this when its event fires, and it stays 0 until it is assigned.
     */
    var playIndex: Int = 0

    init {
        ballsPrompt = view.findViewById<BallsPromptView>(R.id.promptView).apply {
            onTextChangedListener = listener
        }

        titleView = view.findViewById(R.id.titleView)
        // The button is only needed for wiring its click, so it is not kept as a field.
        val clearButton = view.findViewById<View>(R.id.clearButton)
        subtitleView = view.findViewById(R.id.subtitleView)
        iconView = view.findViewById(R.id.iconView)
        // The icon of an empty play fills it with a quick pick.
        iconView.setOnClickListener { host.onZenvodexEzPick(playIndex) }
        clearButton.setOnClickListener(this@ZenvodexViewHolder::onClearClicked)

        footerView = view.findViewById(R.id.footerView)
    }

    var selected = false

    fun onClearClicked(view: View) {
        host.onClearZenvodex(playIndex)
    }
}
