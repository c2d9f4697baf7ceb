// Stand-in for the Compass tracker's multimedia metadata (see com.galrerel.compass.tracker.CompassTracking).
package com.galrerel.compass.core.model.multimedia;

public class MultimediaMetadata {

    public MultimediaMetadata(boolean isLive, String title, String description, String url,
                              String thumbnail, String authors, long publishTime, int duration) {
    }
}
