// Stand-in for the ads library's listener base class, under the shortened name the app calls.
package com.google.android.gms.ads;

public abstract class a_2 {

    // The ad loaded.
    public void a() {
    }

    // The ad failed to load with the given error code.
    public void a(int errorCode) {
    }
}
