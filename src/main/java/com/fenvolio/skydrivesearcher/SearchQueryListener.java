/*
 * Turns a submitted SearchView query into a Bing search restricted to pan.baidu.com, loads it in
 * the activity's WebView and reports the query to analytics.
 */
package com.fenvolio.skydrivesearcher;

import android.net.Uri;
import android.support.v7.widget.SearchView;
import android.util.Log;

import com.fenvolio.skydrivesearcher.util.AnalyticsTracker;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchActivity activity;

    SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("SearchActivity", "onQueryTextSubmit query:" + query);
        // The query is escaped with Uri.encode, so "my file" becomes "my%20file" after the fixed
        // prefix whose "site%3a" part limits results to that site.
        activity.webView.loadUrl("https://bing.com/search?q=site%3apan.baidu.com+" + Uri.encode(query));
        AnalyticsTracker.trackUserInput(query);
        // Returning false leaves the SearchView free to carry on with its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never starts a search; results load only on submit.
        return false;
    }
}
