// Stand-in for the Google+ person model (play-services-plus is not served here).
package com.google.android.gms.plus.model.people;

public interface Person {
    String getId();
}
