// Stand-in for the Compass tracker's user type (see com.galrerel.compass.tracker.CompassTracking).
package com.galrerel.compass.core.model.compass;

public class UserType {

    public static final UserType Logged = new UserType();

    public static class Custom extends UserType {
        public Custom(int id) {
        }
    }
}
