/*
 * Wraps a fetched last-minute item in a non-empty Optional for LastMinuteUseCase.
 */
package app.domain.usecase

import app.article.LiveLastMinute
import java.util.Optional

object LastMinuteToOptional {

    fun toOptional(lastMinute: LiveLastMinute): Optional<LiveLastMinute> {
        return Optional.of(lastMinute)
    }
}
