package app.trigger2

/**
 * Interfaz Listener de los Triggers.
 */
interface TriggerListener {

    /**
     * Método llamado al realizalr peticiones.
     *
     * @param status El estado de la llamada.
     */
    fun onTriggerStatus(status: Int)

    /**
     * Método llamado al activar un Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerFired(type: String, subtype: String, message: String)

    /**
     * Método llamado justo al descargarse los datos del Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El Mensaje del Trigger.
     */
    fun onTriggerEntered(type: String, subtype: String, message: String)

    /**
     * Método llamado justo antes de descargarse los datos del Trigger.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerExited(type: String, subtype: String, message: String)

    /**
     * Evento lanzado al cerrar.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerClosed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado tras hacer clic.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerClicked(type: String, subtype: String, message: String)

    /**
     * Evento lanzado tras hacer viewed.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerViewed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado al descartar.
     *
     * @param type El tipo del Trigger.
     * @param subtype El subtipo del Trigger.
     * @param message El mensaje del Trigger.
     */
    fun onTriggerDismissed(type: String, subtype: String, message: String)

    /**
     * Evento lanzado justo con banderas personalizadas.
     *
     * @param trigger El Trigger que ha sido activado.
     * @param flag El valor de la bandera.
     */
    fun onTriggerFlag(trigger: String, flag: Boolean)
}
