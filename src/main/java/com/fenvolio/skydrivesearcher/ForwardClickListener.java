/*
 * Steps the activity's WebView forward one history entry when the on-screen forward button is
 * clicked.
 */
package com.fenvolio.skydrivesearcher;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final SearchActivity activity;

    ForwardClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The guard turns a click into a no-op when there is nothing ahead, which happens only
        // after going back.
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
