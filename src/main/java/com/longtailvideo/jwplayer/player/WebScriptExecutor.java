/*
 * Runs JavaScript in a WebView through a main-looper handler. A script is held in a queue until
 * ready is set, unless the caller passes queueUntilReady false. Each requirement is checked
 * against the current script validity first, and one unmet requirement drops the script.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.requirements.checks.Requirement;
import com.longtailvideo.jwplayer.requirements.checks.RequirementChecker;
import com.longtailvideo.jwplayer.requirements.checks.ScriptValidity;

import callbacks.PendingCallbacks;

public final class WebScriptExecutor extends ScriptExecutor {

    /**
     * Must be set before any script runs, since execute reads its validity.
     */
    public PendingCallbacks pendingCallbacks;
    boolean ready;
    private final Context context;
    private final WebView webView;
    private final Handler mainHandler;
    public final PendingScriptQueue queue;

    public WebScriptExecutor(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.queue = new PendingScriptQueue(this);
    }

    @Override
    public final void execute(String script, boolean logOnFailure, boolean queueUntilReady, Requirement... requirements) {
        // Queued scripts are replayed by WebPlayer.onReady after it sets ready.
        if (this.ready || !queueUntilReady) {
            ScriptValidity validity = pendingCallbacks.validity;
            // With INVALID validity the requirement checks are skipped and the script runs.
            if (validity != ScriptValidity.INVALID) {
                for (Requirement requirement : requirements) {
                    if (!RequirementChecker.isSatisfied(this.context, requirement, validity)) {
                        // One unmet requirement drops the script silently; it is neither run nor
                        // queued.
                        return;
                    }
                }
            }
            // Posting to the main looper lets callers on any thread use this method while the
            // WebView call runs on the main thread.
            this.mainHandler.post(() -> this.evaluateScript(logOnFailure, script));
        } else {
            queue.items.add(new PendingScript(script, logOnFailure, requirements));
        }
    }

    private void evaluateScript(boolean logOnFailure, String script) {
        // The result callback is null, so the script's return value is discarded.
        this.webView.evaluateJavascript(script, null);
    }
}
