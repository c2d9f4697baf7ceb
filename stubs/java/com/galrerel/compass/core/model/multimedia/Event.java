// Stand-in for the Compass tracker's multimedia event (see com.galrerel.compass.tracker.CompassTracking).
package com.galrerel.compass.core.model.multimedia;

public enum Event {
    PLAY
}
