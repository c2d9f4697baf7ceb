package app.data.saved

import bj.r_2
import bj.v_2
import dto.SavedNewsDto
import error.ExceptionMapper

object SavedNewsErrorFallback {

    fun mapError(it: Throwable): v_2<out List<SavedNewsDto>> {
        // The stream is rebuilt from the mapped exception, not from the raw throwable.
        return r_2.g(ExceptionMapper.toException(it))
    }
}
