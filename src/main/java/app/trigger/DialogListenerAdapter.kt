/*
 * Relays MessageDialog events to their handlers. A close goes to
 * TriggerManager.recordClosedTrigger with data.frequency as the day count. Each other action goes
 * to exactly one TriggerListener method, with type, action and id unchanged; for example, a title
 * action arrives as onTriggerExited.
 */
package app.trigger

import app.trigger2.TriggerListener
import model.Trigger
import ui.dialog.MessageDialog

class DialogListenerAdapter(private val listener: TriggerListener, private val trigger: TriggerManager, private val data: Trigger) : MessageDialog.ActionListener {
    /**
     * The stored record makes pruneClosedTriggers report this id until data.frequency days have
     * passed, so later modal requests list it as closed.
     */
    override fun onClose(id: String) = trigger.recordClosedTrigger(id, data.frequency)
    override fun onButtonAction(type: String, action: String, id: String) = listener.onTriggerEntered(type, action, id)
    override fun onTitleAction(type: String, action: String, id: String) = listener.onTriggerExited(type, action, id)
    override fun onImageAction(type: String, action: String, id: String) = listener.onTriggerFired(type, action, id)
    override fun onLinkAction(type: String, action: String, id: String) = listener.onTriggerClicked(type, action, id)
    override fun onPreTitleAction(type: String, action: String, id: String) = listener.onTriggerViewed(type, action, id)
    override fun onDescriptionAction(type: String, action: String, id: String) = listener.onTriggerClosed(type, action, id)
    override fun onFooterAction(type: String, action: String, id: String) = listener.onTriggerDismissed(type, action, id)
}
