/*
 * Steps the activity's WebView back one history entry when the on-screen back button is clicked.
 */
package com.fenvolio.skydrivesearcher;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no history the click does nothing, though updateBackForwardState normally keeps the
        // button disabled then.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
