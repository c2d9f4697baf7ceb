/*
 * Event bridge whose script subscribes to a named plugin's events instead of the player's, waiting
 * until the player's ready event before fetching the plugin.
 */
package com.longtailvideo.jwplayer.webbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.parse.EventParser;

import eventtypes.EventType;

@SuppressWarnings("unused")
public final class PluginBridge<T extends Enum<T> & EventType> extends JsEventBridge<T> {
    private final String pluginName;

    public PluginBridge(Handler mainLooperHandler, Handler webViewLooperHandler, WebView webView, String jsObjectName, Class<T> enumType, EventParser<T> sink, EventDispatcher<T>[] observers, String pluginName) {
        super(mainLooperHandler, webViewLooperHandler, webView, jsObjectName, enumType, sink, observers);
        this.pluginName = pluginName;
    }

    @Override
    public final String getScript() {
        String pluginObject = pluginName + "Plugin";

        StringBuilder output = new StringBuilder();

        // The plugin named related is fetched on its own relatedReady event; every other plugin
        // waits for ready.
        String readyEvent = pluginName.equals("related") ? "'relatedReady'" : "'ready'";

        // For pluginName related, the plugin goes into a page-level variable relatedPlugin, and
        // handlers are added only when getPlugin returned something truthy.
        output.append("playerInstance.on(")
                .append(readyEvent)
                .append(", function(params) { ")
                .append(pluginObject)
                .append(" = playerInstance.getPlugin('").append(pluginName).append("'); if(")
                .append(pluginObject).append(") { ");

        // Unlike the base script, no event name is skipped, and index i still matches the enum
        // ordinal that onEvent looks up.
        for (int i = 0; i < eventNames.length; i++) {
            output.append(pluginObject)
                    .append(".on('")
                    .append(eventNames[i])
                    .append("', function(params) { ")
                    .append(jsObjectName).append(".onEvent(").append(i)
                    .append(", JSON.stringify(params)); });");
        }
        output.append("} });");

        return output.toString();
    }
}
