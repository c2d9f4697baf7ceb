package platform

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/** Writes a java.util.logging message to the Android log under the logger's name. */
object AdSpacingHelper {
    fun log(loggerName: String, level: Int, message: String, thrown: Throwable?) {
        val text = if (thrown == null) message else message + "\n" + Log.getStackTraceString(thrown)
        Log.println(level, loggerName, text)
    }
}

/** Warnings and worse log as WARN, INFO as INFO, the finer levels as DEBUG. */
fun LogRecord.toAndroidLevel(): Int = when {
    level.intValue() > Level.INFO.intValue() -> Log.WARN
    level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
}
