/*
 * Process-wide singleton front for an Otto bus wrapped in MainThreadBus, so every publish,
 * register and unregister shares one bus. Callers use the static methods, which create the
 * instance on first use.
 */
package com.ixvaza.veinte_minutos.bus;

import com.squareup.otto.Bus;

public class EventBus {

    private static EventBus mInstance = null;

    private MainThreadBus mBus;

    private EventBus() {
        mBus = new MainThreadBus(new Bus());
    }

    synchronized public static EventBus getInstance() {
        if(mInstance == null) {
            mInstance = new EventBus();
        }
        return mInstance;
    }

    public static void publish(Object event) {
        if(event == null)
            return;
        getInstance().mBus.post(event);
    }

    public static void register(Object subscriber) {
        getInstance().mBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        getInstance().mBus.unregister(subscriber);
    }

    /**
     * Registers, posts, then unregisters. Off the main thread all three are queued in that order
     * on the main looper, so the subscriber still receives the event before it is removed.
     */
    public static void publish(Object subscriber, Object event) {
        register(subscriber);
        publish(event);
        unregister(subscriber);
    }
}
