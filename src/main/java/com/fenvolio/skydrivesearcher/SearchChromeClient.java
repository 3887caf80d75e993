/*
 * Forwards WebView load progress to the activity's progress bar.
 */
package com.fenvolio.skydrivesearcher;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SearchChromeClient extends WebChromeClient {

    final SearchActivity activity;

    SearchChromeClient(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar only shows this value while visible, and SearchPageClient decides when it is
        // shown and hidden.
        activity.progressBar.setProgress(newProgress);
    }


}
