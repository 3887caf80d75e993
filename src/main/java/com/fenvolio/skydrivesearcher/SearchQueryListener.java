package com.fenvolio.skydrivesearcher;

import android.net.Uri;
import android.support.v7.widget.fw;
import android.util.Log;

import com.fenvolio.skydrivesearcher.util.AnalyticsTracker;

class SearchQueryListener implements fw {

    final SearchActivity activity;

    SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    // Query submitted
    @Override
    public boolean a(String s) {
        Log.d("SearchActivity", "onQueryTextSubmit query:" + s);
        activity.webView.loadUrl("https://bing.com/search?q=site%3apan.baidu.com+" + Uri.encode(s));
        AnalyticsTracker.trackUserInput(s);
        return false;
    }

    // Query text changed
    @Override
    public boolean b(String s) {
        return false;
    }
}
