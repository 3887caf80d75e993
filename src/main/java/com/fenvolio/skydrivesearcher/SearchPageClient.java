package com.fenvolio.skydrivesearcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvolio.skydrivesearcher.util.AnalyticsTracker;

class SearchPageClient extends WebViewClient {

    final SearchActivity activity;

    SearchPageClient(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("SearchActivity", "onPageFinished:" + url);
        super.onPageFinished(view, url);
        // Hidden on finish so the bar shows only while a load is in progress.
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.updateBackForwardState();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("SearchActivity", "onPageStarted:" + url);
        super.onPageStarted(view, url, favicon);
        // Reset to 0 so a new load does not briefly show the previous page's final progress.
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Called on start as well as finish so the buttons reflect history as soon as navigation
        // begins.
        activity.updateBackForwardState();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("SearchActivity", "shouldOverrideUrlLoading:" + url);
        boolean isHandled = false;
        // Only this scheme is intercepted; for every other URL isHandled stays false and the
        // WebView loads the page itself.
        if (url.startsWith("baiduyun://")) {
            try {
                AnalyticsTracker.trackSaveStart();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                AnalyticsTracker.trackSaveSucceeded();
            } catch (Exception e) {
                AnalyticsTracker.trackSaveFailed();
            }
            // True is returned even when the launch failed, so the WebView never tries to load the
            // custom scheme itself.
            isHandled = true;
        }

        return isHandled;
    }
}
