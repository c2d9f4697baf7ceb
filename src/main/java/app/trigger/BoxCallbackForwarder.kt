package app.trigger

import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox
import app.trigger2.MelronoBoxListener

/**
 * Each box click goes to exactly one MelronoBoxListener method with type, action and id
 * unchanged. For example, a title click arrives as onBoxExited.
 */
class BoxCallbackForwarder(private val listener: MelronoBoxListener) : MelronoTriggerBox.TriggerListener {
    override fun onButtonClicked(type: String, action: String, id: String) = listener.onBoxEntered(type, action, id)
    override fun onTitleClicked(type: String, action: String, id: String) = listener.onBoxExited(type, action, id)
    override fun onImageClicked(type: String, action: String, id: String) = listener.onBoxTriggered(type, action, id)
    override fun onLinkClicked(type: String, action: String, id: String) = listener.onBoxClicked(type, action, id)
    override fun onPreTitleClicked(type: String, action: String, id: String) = listener.onBoxViewed(type, action, id)
    override fun onDescriptionClicked(type: String, action: String, id: String) = listener.onBoxClosed(type, action, id)
    override fun onFooterClicked(type: String, action: String, id: String) = listener.onBoxDismissed(type, action, id)
}
