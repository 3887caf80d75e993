/*
 * Robolectric tests that start SearchActivity and drive its search box, hot-keyword panel, WebView
 * navigation, progress bar, link handling and banner. Analytics runs in dry-run mode and logs the
 * hits it would send under the GAv4 tag, which events() reads back from ShadowLog. Shrinking the
 * shadow display and relaying out the root stands in for the soft keyboard opening and closing.
 */
package com.fenvolio.skydrivesearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvolio.skydrivesearcher.keywords.KeywordsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Expected URL prefix, and the tests append the query to it with spaces encoded as %20.
     */
    private static final String SEARCH = "https://bing.com/search?q=site%3apan.baidu.com+";

    private SearchActivity activity;
    private WebView webView;
    private View back;
    private View forward;

    @Before
    public void setUp() {
        // In dry run, analytics logs hits instead of sending them, and DEBUG logging for GAv4 lets
        // ShadowLog capture those lines for events().
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
        ShadowLog.setLoggable("GAv4", Log.DEBUG);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        webView = (WebView) activity.findViewById(R.id.result);
        back = activity.findViewById(R.id.btn_back);
        forward = activity.findViewById(R.id.btn_forward);
    }

    private List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The events that analytics, in its dry run, would have sent, once count of them are logged. */
    private List<String> events(int count) throws InterruptedException {
        // Hits are logged away from the test thread, so this polls up to 500 times at 10 ms each,
        // rebuilding the list from the whole log on each pass. On timeout it returns what it
        // found, so a short list fails the assert rather than hanging the test.
        Pattern event = Pattern.compile("Would have sent hit: .*ea=([^,]*), ec=([^,]*), el=([^,]*),");
        List<String> events = new ArrayList<String>();
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            events.clear();
            for (String message : logged("GAv4")) {
                Matcher hit = event.matcher(message);
                if (hit.find()) {
                    // Reordered to category / action / label, for example ec=Search, ea=user
                    // input, el=big buck bunny gives "Search / user input / big buck bunny".
                    events.add(hit.group(2) + " / " + hit.group(1) + " / " + hit.group(3));
                }
            }
        }
        return events;
    }

    private void setDisplayHeightAndLayout(int height) {
        // Relayout and a main-looper idle are both needed so that layout listeners react to the
        // new height before the test asserts.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        activity.findViewById(R.id.root).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSearchScreen() {
        assertTrue(activity.getApplication() instanceof SearchApplication);
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.toolbar)
                == activity.findViewById(R.id.search_view).getParent());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertFalse(back.isEnabled());
        assertFalse(forward.isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.hot_keywords).getVisibility());
        assertNotNull(activity.findViewById(R.id.banner));
        // These are the keywords expected before any update arrives, and
        // tappingAKeywordSearchesForIt relies on index 5 being "Ubuntu".
        assertEquals(Arrays.asList("torrent", "apk", "mp4", "avi", "mkv", "Ubuntu", "trailer", "mp3"),
                KeywordsManager.getInstance().getKeywords());
    }

    @Test
    public void submittingAQueryLoadsItsSearch() throws Exception {
        SearchView searchView = (SearchView) activity.findViewById(R.id.search_view);
        // An empty submitted query loads nothing.
        searchView.setQuery("", true);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        searchView.setQuery("big buck bunny", true);
        assertEquals(SEARCH + "big%20buck%20bunny", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("Search / user input / big buck bunny"), events(1));
    }

    @Test
    @Config(qualifiers = "w120dp")
    public void keyboardShowsAndHidesHotKeywordsInRowsThatWrap() {
        AdaptiveTagLayout panel = (AdaptiveTagLayout) activity.findViewById(R.id.hot_keywords);
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Shrinking the display by 300 px is enough to count as the keyboard being shown, which
        // makes the panel visible.
        setDisplayHeightAndLayout(height - 300);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(8, panel.getChildCount());
        int rows = 1;
        for (int i = 1; i < 8; i++) {
            View tag = panel.getChildAt(i);
            View previous = panel.getChildAt(i - 1);
            // This repeats AdaptiveTagLayout's wrap rule: a wrapped tag must start at x 0 directly
            // under the previous one, and any other tag must continue the same row.
            boolean wraps = previous.getRight() + tag.getWidth() > panel.getWidth();
            assertEquals(wraps ? 0 : previous.getRight(), tag.getLeft());
            assertEquals(wraps ? previous.getBottom() : previous.getTop(), tag.getTop());
            rows += wraps ? 1 : 0;
        }
        assertTrue(rows > 1);
        // The panel's height must end exactly at the last tag's bottom.
        assertEquals(panel.getChildAt(7).getBottom(), panel.getHeight());

        // Restoring the full height counts as the keyboard hiding, which hides the panel again.
        setDisplayHeightAndLayout(height);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void tappingAKeywordSearchesForIt() throws Exception {
        setDisplayHeightAndLayout(ShadowDisplay.getDefaultDisplay().getHeight() - 300);
        AdaptiveTagLayout panel = (AdaptiveTagLayout) activity.findViewById(R.id.hot_keywords);
        panel.getChildAt(5).performClick();
        assertEquals(SEARCH + "Ubuntu", shadowOf(webView).getLastLoadedUrl());
        // One tap logs two hits, the search itself and then the keyword click.
        assertEquals(Arrays.asList("Search / user input / Ubuntu", "search / click Keyword / Ubuntu"),
                events(2));
    }

    @Test
    public void backAndForwardMoveThroughHistory() {
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        // With history a then b and the page finished on b, only back should be enabled.
        shadow.pushEntryToHistory("http://a.example/");
        shadow.pushEntryToHistory("http://b.example/");
        client.onPageFinished(webView, "http://b.example/");
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());

        back.performClick();
        // Button state is checked after the page-start callback, so that callback reads the new
        // history position.
        client.onPageStarted(webView, "http://a.example/", null);
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());

        forward.performClick();
        client.onPageFinished(webView, "http://b.example/");
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Two goBack calls are expected, one from the back button click and one from the BACK key.
        assertEquals(2, shadow.getGoBackInvocations());
    }

    @Test
    public void progressBarFollowsThePageLoad() {
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progress);
        // The earlier 100 progress is reset to 0 and the bar is shown when the next page starts.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://a.example/", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(0, progress.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://a.example/");
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void driveLinksGoToTheAppThatHandlesThem() throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // http pages stay in the WebView, while the baiduyun scheme is handed to a started
        // ACTION_VIEW intent.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://pan.baidu.com/s/1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "baiduyun://share/1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("baiduyun://share/1", intent.getDataString());

        // With checkActivities on, starting an activity that nothing resolves fails, so the second
        // link logs "failed", yet the URL is still reported as handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "baiduyun://share/2"));
        assertEquals(Arrays.asList("saveToDu / start / start", "saveToDu / start / succeed",
                "saveToDu / start / start", "saveToDu / start / failed"), events(4));
    }

    @Test
    public void bannerReportsItsLoad() {
        // The banner already started an ad request during setup.
        assertTrue(logged("Ads").contains("Starting ad request."));
        // The ad service cannot be reached here, so the test reports the load as the library would.
        ((AdView) activity.findViewById(R.id.banner)).getAdListener()
                .onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertTrue(logged("SearchActivity").contains("onAdFailedToLoad:2"));
    }
}
