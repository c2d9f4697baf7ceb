/*
 * Replaces any stream error with an error observable that carries the exception produced by
 * ExceptionMapper, for use with onErrorResumeNext.
 */
package app.data.saved

import articlelist.SavedNotice
import io.reactivex.Observable
import io.reactivex.ObservableSource
import error.ExceptionMapper

object SavedNewsErrorFallback {

    fun mapError(it: Throwable): ObservableSource<out List<SavedNotice>> {
        return Observable.error(ExceptionMapper.toException(it))
    }
}
