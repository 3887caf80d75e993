// Stand-in for the ads library's request builder, under the shortened name the app calls.
package com.google.android.gms.ads;

public class f {

    // Adds a test device: the stand-in serves no ads, test or not.
    public f b(String deviceId) {
        return this;
    }

    // Builds the request.
    public f a() {
        return this;
    }
}
