/*
 * Serves getRandom from whatever a ThreadLocalRandomBox instance returns on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomHolder : RandomSource() {
    private val threadLocal: ThreadLocalRandomBox = ThreadLocalRandomBox()

    override fun getRandom(): Random = threadLocal.get()
}
