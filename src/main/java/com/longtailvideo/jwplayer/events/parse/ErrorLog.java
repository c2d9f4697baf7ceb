/*
 * Holds exceptions keyed by integer alongside a separate error counter, both public and mutable.
 */
package com.longtailvideo.jwplayer.events.parse;

import java.util.HashMap;
import java.util.Map;

public final class ErrorLog {
    public final Map<Integer, Exception> errors = new HashMap();
    public int errorCount;

    public ErrorLog() {
    }
}
