/*
 * Draws from the calling thread's ThreadLocalRandom; nextInt includes from, excludes until, and
 * needs from below until.
 */
package app.random.impl

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    override fun getRandom(): Random = ThreadLocalRandom.current()
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
