/*
 * Implements StringResources by forwarding lookups to the application; plural lookups pass the
 * quantity again as the only format argument.
 */
package resources

import app.di4.BaseApplication

class ResourceStrings(private val resources: BaseApplication) : StringResources {

    override fun getString(id: Int): String = resources.getString(id)

    override fun getString(id: Int, vararg args: Any): String = resources.getString(id, *args)

    override fun getQuantityString(id: Int, quantity: Int) = resources.resources.getQuantityString(
        id, quantity, quantity
    )
}
