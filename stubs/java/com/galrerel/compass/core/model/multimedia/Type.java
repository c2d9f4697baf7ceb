// Stand-in for the Compass tracker's multimedia type (see com.galrerel.compass.tracker.CompassTracking).
package com.galrerel.compass.core.model.multimedia;

public enum Type {
    VIDEO
}
