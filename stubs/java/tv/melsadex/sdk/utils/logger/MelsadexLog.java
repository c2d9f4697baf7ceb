// Stand-in for the Melsadex in-read ads SDK's logger (the SDK is not served here): hands each line
// to android.util.Log under the caller's tag.
package tv.melsadex.sdk.utils.logger;

import android.util.Log;

public final class MelsadexLog {
    private MelsadexLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
