/*
 * Logs banner ad load results and failure codes under the "SearchActivity" tag; it holds the
 * activity but changes nothing on it, so ad outcomes never affect the search screen.
 */
package com.fenvolio.skydrivesearcher;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {

    final SearchActivity activity;

    AdLoadListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("SearchActivity", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The error code is logged as the raw integer.
        Log.d("SearchActivity", "onAdFailedToLoad:" + errorCode);
    }
}
