// Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf, not served
// here): it measures nothing and hands on the plain connection and stream.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
