/*
 * Root of the app's bus events. By default every event is valid.
 */
package com.ixvaza.veinte_minutos.event;

public abstract class BaseEvent {

    public BaseEvent() { }

    /**
     * Subclasses override this to reject events whose payload is missing.
     */
    public boolean isValid() {
        return true;
    }
}
