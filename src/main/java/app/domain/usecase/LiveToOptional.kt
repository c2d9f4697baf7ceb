/*
 * Wraps a fetched live item in a non-empty Optional for LiveUseCase.
 */
package app.domain.usecase

import app.article.LiveLastMinute
import java.util.Optional

object LiveToOptional {

    fun toOptional(live: LiveLastMinute): Optional<LiveLastMinute> {
        return Optional.of(live);
    }
}
