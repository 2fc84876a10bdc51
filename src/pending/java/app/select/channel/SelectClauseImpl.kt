/*
 * Stores a parameter and three functions and hands them out through the Evaluator getters:
 * getParam returns regFunc, getRegFunc returns onCancellation, getOnCancellation returns param,
 * and only getProcessFunc returns its namesake.
 */
package app.select.channel

internal class SelectClauseImpl<Q> (
    private val param:Any,
    private val regFunc:(Any, InstantsGameDetailUiState<*>, Any) -> Unit,
    private val processFunc:(Any, Any, Any) ->Any,
    private val onCancellation: (InstantsGameDetailUiState<*>, Any, Any) -> (Throwable) -> Unit,


    ):Evaluator<Q>{
    override fun getParam(): (Any, InstantsGameDetailUiState<*>, Any) -> Unit {
        return regFunc
    }

    override fun getRegFunc(): (InstantsGameDetailUiState<*>, Any, Any) -> (Throwable) -> Unit {
      return onCancellation
    }

    override fun getProcessFunc(): (Any, Any, Any) -> Any {
        return processFunc
    }

    override fun getOnCancellation(): Any {
        return param
    }

}
