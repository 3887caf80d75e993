/*
 * Sets up the analytics tracker and the keyword manager once per process, before any activity is
 * created, so both are ready for SearchActivity and its listeners.
 */
package com.fenvolio.skydrivesearcher;

import android.app.Application;

import com.fenvolio.skydrivesearcher.util.AnalyticsTracker;
import com.fenvolio.skydrivesearcher.keywords.KeywordsManager;

public class SearchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTracker.initialize(this);
        KeywordsManager.getInstance().init(this);
    }
}
