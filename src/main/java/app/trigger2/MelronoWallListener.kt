package app.trigger2

import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBoxWall

/**
 * Interfaz Listener de los Muros de Triggers.
 */
interface MelronoWallListener {

    /**
     * Método llamado al realizalr peticiones.
     *
     * @param status El estado de la llamada.
     */
    fun onWallStatus(status: Int)

    /**
     * Evento lanzado al leer un Muro de Triggers.
     *
     * @param message El mensaje del Muro.
     */
    fun onWallMessage(message: String)

    /**
     * Evento lanzado al activar un Trigger dentro de un Muro.
     *
     * @param wall El Muro al que pertenece el Trigger.
     * @param container El contenedor en el que se visualizará.
     * @param modal Si la notificación debe aparecer como modal.
     * @param visualize Si se debe visualizar.
     */
    fun onWallTriggered(wall: MelronoTriggerBoxWall, container: String, modal: Boolean, visualize: Boolean)
}
