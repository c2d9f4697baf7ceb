/*
 * Random values from the calling thread's ThreadLocalRandom; f excludes until and needs from below
 * it.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: kk.a_2() {
    override fun f(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
    override fun g(): Random = ThreadLocalRandom.current()
}
