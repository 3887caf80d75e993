package com.fenvolio.skydrivesearcher.util;

import android.content.Context;

import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.p;
import com.google.android.gms.analytics.u;

import java.util.Map;

/**
 * Static helper. initialize must run once before any track method, or tracker is still null when
 * it is used.
 */
public class AnalyticsTracker {

    private static com.google.android.gms.analytics.l analytics;
    private static u tracker;

    public static void initialize(Context context) {
        analytics = l.a(context);
        tracker = analytics.a("UA-00000000-0");
        tracker.a(true);
        tracker.b(true);
    }

    public static void trackUserInput(String query) {
        Map<String, String> event = new p()
                .a("Search")
                .b("user input")
                .c(query)
                .a();
        tracker.a(event);
    }

    /**
     * Uses lower-case "search", unlike "Search" in trackUserInput, and the strings are passed as
     * they stand.
     */
    public static void trackKeywordClick(String keyword) {
        Map<String, String> event = new p()
                .a("search")
                .b("click Keyword")
                .c(keyword)
                .a();
        tracker.a(event);
    }

    /**
     * The three save events share "saveToDu" and "start" and differ only in the last value: start,
     * succeed or failed.
     */
    public static void trackSaveStart() {
        Map<String, String> event = new p()
                .a("saveToDu")
                .b("start")
                .c("start")
                .a();
        tracker.a(event);
    }

    public static void trackSaveSucceeded() {
        Map<String, String> event = new p()
                .a("saveToDu")
                .b("start")
                .c("succeed")
                .a();
        tracker.a(event);
    }

    public static void trackSaveFailed() {
        Map<String, String> event = new p()
                .a("saveToDu")
                .b("start")
                .c("failed")
                .a();
        tracker.a(event);
    }
}
