// Stand-in for the JW Player SDK's player view (the registry here serves no JW Player artifact):
// a plain frame that shows nothing and plays nothing.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;

public class JWPlayerView extends FrameLayout {

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final JWPlayer player = new JWPlayer() {
        @Override
        public void setup(PlayerConfig config) {
        }

        @Override
        public void stop() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void release(boolean all) {
        }

        @Override
        public PlayerState getState() {
            return PlayerState.IDLE;
        }

        @Override
        public void addListener(EventType type, EventListener listener) {
        }
    };

    public JWPlayer getPlayer() {
        return player;
    }
}
