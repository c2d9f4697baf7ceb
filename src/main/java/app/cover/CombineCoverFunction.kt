/*
 * Merges the last-minute, live, home and topics sources into one Cover, turning each empty
 * Optional into null.
 */
package app.cover

import app.article.Cover
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import java.util.Optional

object CombineCoverFunction {

    fun combine(
        lastMinute: Optional<LiveLastMinute>,
        live: Optional<LiveLastMinute>,
        home: Home,
        topics: List<Topic>
    ): Cover {
        // Cover takes live before lastMinute, the reverse of this function's parameter order.
        return Cover(live.orElse(null), lastMinute.orElse(null), home, topics)
    }
}
