package app.trigger2

import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox

/**
 * Interfaz Listener de los Triggers.
 */
interface MelronoBoxListener {

    /**
     * Método llamado al realizalr peticiones.
     *
     * @param status El estado de la llamada.
     */
    fun onBoxStatus(status: Int)

    /**
     * Método llamado al activar un Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxTriggered(type: String, subtype: String, message: String)

    /**
     * Método llamado justo al descargarse los datos del Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El Mensaje del Trigger.
     */
    fun onBoxEntered(type: String, subtype: String, message: String)

    /**
     * Método llamado justo antes de descargarse los datos del Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxExited(type: String, subtype: String, message: String)

    /**
     * Evento lanzado al cerrar.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxClosed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado tras hacer clic.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxClicked(type: String, subtype: String, message: String)

    /**
     * Evento lanzado tras hacer viewed.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxViewed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado al descartar.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onBoxDismissed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado justo con acción personalizada.
     *
     * @param trigger El Trigger que ha sido activado.
     * @param group El grupo de la acción personalizada.
     * @param value El valor.
     */
    fun onBoxAction(trigger: MelronoTriggerBox, group: String, value: Boolean)
}
