/*
 * Shared base for the background download jobs: subclasses run their work through
 * JobIntentService, reach app-wide managers through the custom application object and report
 * results by publishing events on the bus.
 */
package com.ixvaza.veinte_minutos.service;

import android.app.Application;

import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.event.BaseEvent;

public abstract class BaseIntentService extends JobIntentService {

    public BaseIntentService(String name) {
    }

    /**
     * Casts to CustomApplication, so the application class must be that type or the cast throws
     * ClassCastException.
     */
    protected CustomApplication getCustomApplication() {
        Application application = getApplication();
        if (application != null) {
            return (CustomApplication) application;
        } else {
            return null;
        }
    }

    protected void publish(BaseEvent event){
        EventBus.publish(this, event);
    }

}
