/*
 * Holds keyed values copied from the given map; the provider's lambda sets each stored value on
 * its argument.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

class StateStore(map: Map<String, Any?>){
    val values = map.toMutableMap()
    val handles = mutableMapOf<String, SavedState.Handle>()
    val flows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val liveFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val provider = SavedState {
        values.forEach { (key, value) -> it.set(key, value) }
    }

    /**
     * Keys without a registered flow only update values; no flow is created here.
     */
    fun <T> set(key: String, value: T) {
        values[key] = value
        flows[key]?.value = value
        liveFlows[key]?.value = value
    }
}
