/*
 * Forwards each wall button click to onWallMessage, passing the clicked id unchanged.
 */
package app.trigger

import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBoxWall
import app.trigger2.MelronoWallListener

class WallCallbackForwarder(private val listener: MelronoWallListener) : MelronoTriggerBoxWall.WallListener {
    override fun onButtonClicked(id: String) = listener.onWallMessage(id)
}
