package error

import an.j_2
import an.z_2
import cl.e0_2
import en.Logger
import java.io.IOException
import tc.ApiException

object ExceptionMapper {

  /**
   * Non-j_2 Exceptions pass through unchanged; other Throwables are wrapped, so the result is
   * always an Exception.
   */
  fun toException(throwable: Throwable): Exception {
    return if (throwable is j_2) {
      val code = throwable.a()
      val response: z_2? = throwable.c()
      val body: e0_2? = response?.d()

      // A missing or unreadable body yields IllegalArgumentException without the original
      // throwable.
      if (body != null) {
        try {
          val responseBody = body.s()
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
