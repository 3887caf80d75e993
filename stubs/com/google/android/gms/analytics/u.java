// Stand-in for the analytics library's tracker. The analytics service is not rebuilt: a hit is
// logged instead of sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class u {

    // Exception reporting on or off: nothing is reported here.
    public void a(boolean enabled) {
    }

    // Advertising id collection on or off: nothing is collected here.
    public void b(boolean enabled) {
    }

    // Sends a hit.
    public void a(Map<String, String> hit) {
        Log.i("Analytics", hit.toString());
    }
}
