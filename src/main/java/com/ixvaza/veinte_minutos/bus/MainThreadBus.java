/*
 * Wraps an Otto Bus so that posting, registering and unregistering act on the main thread. Calls
 * made on the main thread go straight to the wrapped bus. Calls from other threads are queued as
 * Runnables through a Handler bound to the main looper. All three overridden calls delegate to the
 * wrapped bus passed to the constructor.
 */
package com.ixvaza.veinte_minutos.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import java.util.Objects;

/**
 * Event bus wrapper to ensure message delivery on the main thread
 */

public class MainThreadBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Bus mBus;

    public MainThreadBus(Bus bus) {
        Objects.requireNonNull(bus, "bus must not be null");
        mBus = bus;
    }

    @Override
    public void post(final Object event) {
        // Comparing loopers detects the main thread; there the call is synchronous, so subscribers
        // have run before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.post(event);
        } else {
            // From a background thread post returns at once, and delivery happens later on the
            // main thread in the order the Runnables were queued.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.post(event);
                }
            });
        }
    }

    @Override
    public void register(final Object subscriber) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.register(subscriber);
        } else {
            // Deferred registration means an event posted on the main thread before this Runnable
            // runs will not reach the subscriber.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.register(subscriber);
                }
            });

        }
    }

    @Override
    public void unregister(final Object subscriber) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.unregister(subscriber);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.unregister(subscriber);
                }
            });
        }
    }
}
