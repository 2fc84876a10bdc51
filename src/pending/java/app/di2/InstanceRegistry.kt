/*
 * Keeps dependency factories for one container: register files a factory in mappings under a key
 * built from its definition and rejects a key that is already taken, while single-instance
 * factories go into their own set. Each registry gets a random UUID when built, and equality and
 * hashing use only that id, not the contents.
 */
package app.di2

import app.ui.lambdas.Intercepted
import app.ui.lambdas.MappingKeys
import N5.c_2
import R5.a_2
import org.koin.core.instance.SingleInstanceFactory
import java.util.UUID

/**
 * Holds single instance factories and the instance factories indexed by their mapping key.
 */
class InstanceRegistry(i: Int) {

    val instanceId : String
    val singleFactories : HashSet<SingleInstanceFactory<*>?>
    val mappings : HashMap<String?, c_2<*>?>
    val definitions : HashSet<a_2?>
    val pendingEntries: ArrayList<Any?>

    constructor() : this(0)

    init {
        instanceId = UUID.randomUUID().toString()
        singleFactories = HashSet()
        mappings = HashMap()
        definitions = HashSet()
        pendingEntries = ArrayList()
    }

    /**
     * Passes overwrite as false, so registering a second factory whose definition yields the same
     * key fails.
     */
    fun register(factory: c_2<*>) {
        val definition = factory.a
        registerMapping(MappingKeys.mappingKey(definition.b, null, definition.a), factory, false)
    }

    fun addSingleFactory(singleInstanceFactory: SingleInstanceFactory<*>) {
        singleFactories.add(singleInstanceFactory)
    }

    /**
     * On a taken key with overwrite false, the method throws and the existing factory stays
     * mapped.
     */
    fun registerMapping(mapping: String, factory: c_2<*>, overwrite: Boolean) {
        if (overwrite || !mappings.containsKey(mapping)) {
            mappings.put(mapping, factory)
            return
        }
        // Reports the duplicate mapping by throwing
        Intercepted.failOnDuplicateMapping(factory, mapping)
        throw NullPointerException()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        val instanceRegistry = obj as? InstanceRegistry ?: return false
        return instanceId == instanceRegistry.instanceId
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }
}
