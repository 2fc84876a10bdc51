/*
 * Holds a channel with a registration function and a processing function, and hands both functions
 * back unchanged through the ClauseEvaluator getters.
 */
package app.select.channel

import kotlinx.coroutines.channels.Channel

class ChannelSelectClause<P, Q : Any>(
    private val channel: Channel<Any>,
    private val regFunc: (Any, InstantsGameDetailUiState<*>, Any) -> Unit,
    private val processFunc: (Any, Any, Any)-> Any)
    :ClauseEvaluator<P,Q>{

        override fun getRegFunc(): (Any, InstantsGameDetailUiState<*>, Any) -> Unit {
            return regFunc
        }

    override fun getProcessFunc(): (Any, Any, Any) -> Any {
        return processFunc
    }


}
