/*
 * Bridges quality events and fills in missing level indexes in levels events before observers see
 * them, using the player object when one has been set.
 */
package com.longtailvideo.jwplayer.webbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.parse.EventParser;
import com.longtailvideo.jwplayer.player.CustomTargeting;

import events.LevelsEvent;
import events.PlayerEvent;

import eventtypes.QualityEventType;

@SuppressWarnings("unused")
public final class QualityBridge extends JsEventBridge<QualityEventType> {
    /**
     * Public and set from outside; while it is null, levels events pass through unchanged.
     */
    public CustomTargeting player;

    public QualityBridge(Handler mainLooperHandler,
                         Handler webViewLooperHandler,
                         WebView webView,
                         String jsObjectName,
                         EventParser<QualityEventType> sink,
                         EventDispatcher<QualityEventType>[] observers) {
        super(mainLooperHandler, webViewLooperHandler, webView, jsObjectName, QualityEventType.class, sink, observers);
    }

    @Override
    protected final void notifyObservers(QualityEventType eventType, PlayerEvent playerEvent) {
        if (playerEvent instanceof LevelsEvent) {
            LevelsEvent levelsEvent = (LevelsEvent) playerEvent;

            if (player != null) {
                for (int i = 0; i < levelsEvent.getLevels().size(); i++) {
                    QualityLevel q = levelsEvent.getLevels().get(i);

                    // A level whose s() is -1 is replaced by a copy built with
                    // l(player.findQualityIndex(q.o())); the list is changed in place, so
                    // observers get the updated entries.
                    if (q.s() == -1) {
                        int index = player.findQualityIndex(q.o());
                        QualityLevel newQuality = new QualityLevel.Builder(q).l(index).build();
                        levelsEvent.getLevels().set(i, newQuality);
                    }
                }
            }
        }

        super.notifyObservers(eventType, playerEvent);
    }
}
