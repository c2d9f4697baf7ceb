/*
 * Turns any Throwable into an Exception, reading an HTTP error body into an ApiException with the
 * status code.
 */
package error

import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody
import logging.Logger
import java.io.IOException
import app.api.ApiException

object ExceptionMapper {

  /**
   * Non-HttpException Exceptions pass through unchanged; other Throwables are wrapped, so the result is
   * always an Exception.
   */
  fun toException(throwable: Throwable): Exception {
    return if (throwable is HttpException) {
      val code = throwable.code()
      val response: Response<*>? = throwable.response()
      val body: ResponseBody? = response?.errorBody()

      // A missing body and an unreadable body both give an IllegalArgumentException that carries
      // only a message, not the HttpException.
      if (body != null) {
        try {
          // string() consumes the body, so it is read just once and that text goes to
          // ApiException.
          val responseBody = body.string()
          ApiException(responseBody, throwable, code)
        } catch (e: IOException) {
          Logger.d(e, "Unable to extract Retrofit HTTP exception body")
          IllegalArgumentException("Retrofit HTTP exception cannot be parsed")
        }
      } else {
        IllegalArgumentException("Retrofit HTTP exception cannot be parsed")
      }
    } else if (throwable is Exception) {
      throwable
    } else {
      WrappedException(throwable)
    }
  }
}
