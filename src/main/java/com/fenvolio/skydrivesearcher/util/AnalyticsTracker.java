/*
 * Sends Google Analytics events for searches, keyword clicks and save attempts through one static
 * tracker. initialize must run before any track method, because tracker stays null until then.
 * initialize also turns on exception reporting and advertising-ID collection.
 */
package com.fenvolio.skydrivesearcher.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class AnalyticsTracker {

    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    /**
     * Calling this again replaces the tracker with a new one.
     */
    public static void initialize(Context context) {
        analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
    }

    public static void trackUserInput(String query) {
        // The query text the user entered becomes the event label, under category Search.
        Map<String, String> event = new HitBuilders.EventBuilder()
                .setCategory("Search")
                .setAction("user input")
                .setLabel(query)
                .build();
        tracker.send(event);
    }

    public static void trackKeywordClick(String keyword) {
        // The category here is lowercase search, so it is a separate category from the Search used
        // for typed input.
        Map<String, String> event = new HitBuilders.EventBuilder()
                .setCategory("search")
                .setAction("click Keyword")
                .setLabel(keyword)
                .build();
        tracker.send(event);
    }

    /**
     * The three save events share category saveToDu and action start. Only the label, which is
     * start, succeed or failed, tells them apart.
     */
    public static void trackSaveStart() {
        Map<String, String> event = new HitBuilders.EventBuilder()
                .setCategory("saveToDu")
                .setAction("start")
                .setLabel("start")
                .build();
        tracker.send(event);
    }

    public static void trackSaveSucceeded() {
        Map<String, String> event = new HitBuilders.EventBuilder()
                .setCategory("saveToDu")
                .setAction("start")
                .setLabel("succeed")
                .build();
        tracker.send(event);
    }

    public static void trackSaveFailed() {
        Map<String, String> event = new HitBuilders.EventBuilder()
                .setCategory("saveToDu")
                .setAction("start")
                .setLabel("failed")
                .build();
        tracker.send(event);
    }
}
