/*
 * Passes edited primary and bonus numbers from a prompt to the holder's host, tagged with the
 * holder's playIndex as read at call time.
 */
package app.lottery.selection

class PlayEditedCallback(private val owner: ZenvodexViewHolder) : Function2<List<String>, List<String>, Unit> {
    override fun invoke(primaryNumbers: List<String>, bonusNumbers: List<String>) {
        owner.host.onZenvodexPlayEdited(owner.playIndex, primaryNumbers, bonusNumbers)
    }
}
