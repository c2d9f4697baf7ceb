// Stand-in for the Compass tracker's multimedia tracking (see CompassTracking): it records nothing.
package com.galrerel.compass.tracker.multimedia;

import com.galrerel.compass.core.model.multimedia.Event;
import com.galrerel.compass.core.model.multimedia.MultimediaMetadata;
import com.galrerel.compass.core.model.multimedia.Type;

public class MultimediaTracking {

    private static final MultimediaTracking INSTANCE = new MultimediaTracking();

    public static MultimediaTracking getInstance() {
        return INSTANCE;
    }

    public void initializeItem(String id, String provider, String providerId, Type type, MultimediaMetadata metadata) {
    }

    public void registerEvent(String id, Event event, int position) {
    }
}
