// Stand-in for the analytics library's entry point, under the shortened name the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {

    // The analytics instance for the app.
    public static l a(Context context) {
        return new l();
    }

    // A tracker for the given tracking id.
    public u a(String trackingId) {
        return new u();
    }
}
