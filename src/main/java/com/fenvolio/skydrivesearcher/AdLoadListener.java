package com.fenvolio.skydrivesearcher;

import android.util.Log;

class AdLoadListener extends com.google.android.gms.ads.a_2 {

    final SearchActivity activity;

    AdLoadListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    // Ad loaded
    @Override
    public void a() {
        super.a();
        Log.d("SearchActivity", "onAdLoaded");
    }

    // Ad failed to load with the given error code
    @Override
    public void a(int i) {
        super.a(i);
        Log.d("SearchActivity", "onAdFailedToLoad:" + i);
    }
}
