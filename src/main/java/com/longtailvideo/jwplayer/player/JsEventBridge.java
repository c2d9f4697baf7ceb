/*
 * Turns player event calls into JavaScript snippets that call jwplayer.mobileSdk.trigger and
 * passes them to the evaluator. The one-argument execute wraps a stateChange trigger in a check on
 * a JavaScript variable named oldState. The other overloads splice their arguments straight into
 * the trigger call.
 */
package com.longtailvideo.jwplayer.player;

/**
 * Triggers player events in the JS layer.
 */
public final class JsEventBridge implements JsExecutor {
    private final PromiseBridge stateProvider;
    private final JsEvaluator evaluator;
    private static final String[] eventNames = {
            "open", "close", "play"
    };

    public JsEventBridge(JsEvaluator evaluator, PromiseBridge stateProvider) {
        this.evaluator = evaluator;
        this.stateProvider = stateProvider;
    }

    @Override
    public final PromiseBridge getPromises() {
        return stateProvider;
    }

    @Override
    public final void execute(String eventType) {
        // Two formatting passes are used: the first places the trigger call inside the if and
        // leaves its '%s' untouched, because format arguments are not reparsed; the second fills
        // that '%s' with eventType. Example: 'paused' yields if (oldState !== 'buffering') {
        // jwplayer.mobileSdk.trigger('stateChange', 'paused', 'states.' + oldState.toUpperCase());
        // }.
        String stateChangeFmt = "if (oldState !== 'buffering') { %s }";
        String j;
        j = String.format(stateChangeFmt,
                "jwplayer.mobileSdk.trigger('stateChange', '%s', 'states.' + oldState.toUpperCase());");
        evaluator.evaluate(String.format(j, eventType), true, true);
    }

    @Override
    public final void execute(String eventType, String props) {
        String str;
        // Arguments are inserted unquoted, so callers pass JavaScript source; for example,
        // eventType "'time'" and props "{}" produce jwplayer.mobileSdk.trigger('time', {});.
        str = "jwplayer.mobileSdk.trigger(%s, %s);";
        evaluator.evaluate(String.format(str, eventType, props), true, true);
    }

    @Override
    public final void execute(String eventType, String props, String arg1) {
        String str;
        str = "jwplayer.mobileSdk.trigger(%s, %s, %s);";
        evaluator.evaluate(String.format(str, eventType, props, arg1), true, true);
    }

    @Override
    public final void execute(String eventType, String props, String arg1, String arg2) {
        String str;
        str = "jwplayer.mobileSdk.trigger(%s, %s, %s, %s);";
        evaluator.evaluate(String.format(str, eventType, props, arg1, arg2), true, true);
    }

    @Override
    public final void execute(String eventType, String props, String arg1, String arg2, String arg3) {
        String str;
        str = "jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);";
        evaluator.evaluate(String.format(str, eventType, props, arg1, arg2, arg3), true, true);
    }
}
