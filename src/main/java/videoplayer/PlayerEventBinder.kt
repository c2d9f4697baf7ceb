/*
 * Registers typed handlers on a JWPlayer. Each call adds one more listener and none is removed
 * here. An event that does not cast to the expected type is dropped without calling the handler.
 */
package videoplayer

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.EventListener

/**
 * Subscribes handlers to a player's play and complete events.
 */
class PlayerEventBinder(private val player: JWPlayer) {

    fun onPlay(handler: (PlayEvent) -> Unit) {
        player.addListener(EventType.PLAY, EventListener { event -> (event as? PlayEvent)?.let(handler) })
    }

    fun onComplete(handler: (CompleteEvent) -> Unit) {
        player.addListener(EventType.COMPLETE, EventListener { event -> (event as? CompleteEvent)?.let(handler) })
    }
}
