/*
 * Builds the search screen: a SearchView whose submitted queries load result pages into a WebView,
 * back and forward buttons that follow that WebView's history, a progress bar, a banner ad and a
 * tag list of hot keywords. Most behaviour lives in small listener classes that hold this activity
 * and reach its package-private progressBar and webView fields or call its package-private
 * methods. Control goes from query submit to WebView load, then to SearchPageClient and
 * SearchChromeClient callbacks that update the progress bar and button states. KeyboardListener
 * calls updateHotKeywords, and a tapped tag comes back through onClick as a new query.
 */
package com.fenvolio.skydrivesearcher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenvolio.skydrivesearcher.keywords.KeywordsManager;
import com.fenvolio.skydrivesearcher.util.AnalyticsTracker;
import com.fenvolio.skydrivesearcher.util.KeyboardObserver;

import java.util.List;

public class SearchActivity
        extends AppCompatActivity implements View.OnClickListener {

    private SearchView searchView;
    private ImageButton backButton;
    private ImageButton forwardButton;
    /**
     * Package-private so SearchPageClient and SearchChromeClient can set its progress and
     * visibility.
     */
    ProgressBar progressBar;
    WebView webView;
    private AdaptiveTagLayout hotKeywordsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        searchView = (SearchView) findViewById(R.id.search_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        hotKeywordsLayout = (AdaptiveTagLayout) findViewById(R.id.hot_keywords);
        // Hidden until SearchPageClient.onPageStarted shows it for the first load.
        progressBar.setVisibility(View.INVISIBLE);

        webView = (WebView) findViewById(R.id.result);
        final WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the result pages that load in this WebView.
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new SearchPageClient(this));
        webView.setWebChromeClient(new SearchChromeClient(this));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        backButton = (ImageButton) findViewById(R.id.btn_back);
        forwardButton = (ImageButton) findViewById(R.id.btn_forward);
        // Both buttons start disabled because the WebView has no history yet, and
        // updateBackForwardState enables them once pages load.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));

        // Attached to the root view so keyboard visibility changes reach updateHotKeywords.
        KeyboardObserver.attach(findViewById(R.id.root), new KeyboardListener(this));
        AdView adView = (AdView) findViewById(R.id.banner);
        adView.setAdListener(new AdLoadListener(this));
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build());
    }

    /**
     * Rebuilds the whole tag list each time the keyboard appears, so it reflects whatever
     * KeywordsManager returns at that moment.
     */
    void updateHotKeywords(boolean show) {
        if (show) {
            // Clearing first stops each keyboard show from adding a second copy of every tag.
            hotKeywordsLayout.removeAllViews();
            LayoutInflater inflater = getLayoutInflater();
            List<String> keywords = KeywordsManager.getInstance().getKeywords();
            for (String keyword : keywords) {
                // attachToRoot is false so the parent's layout params are applied while addView
                // below decides when the tag joins the layout.
                View view = inflater.inflate(R.layout.tag_layout,
                        hotKeywordsLayout,
                        false);
                TextView textView = (TextView) view.findViewById(R.id.tagTextView);
                textView.setText(keyword);
                hotKeywordsLayout.addView(view);
                // Every tag shares this activity as its listener, and onClick tells the tags apart
                // by their text.
                view.setOnClickListener(this);
            }
            hotKeywordsLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout's space, so the views around it do not
            // shift on hide.
            hotKeywordsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Views without a tagTextView child give null here and are ignored.
        TextView textView = (TextView) view.findViewById(R.id.tagTextView);
        if (textView != null) {
            String query = textView.getText().toString();
            Log.d("SearchActivity", "onClick() textView:" + query);
            // Passing true submits as well as fills in the query, so SearchQueryListener loads
            // results just as if the user had pressed search.
            searchView.setQuery(query, true);
            AnalyticsTracker.trackKeywordClick(query);
        }
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        // The hardware back key walks the WebView history first, and only with no history does the
        // default handling in super run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            isHandled = true;
        } else {
            isHandled = super.onKeyUp(keyCode, event);
        }

        return isHandled;
    }

    /**
     * Called by SearchPageClient on each page start and finish, when the WebView's history may
     * have changed.
     */
    final void updateBackForwardState() {
        Log.d("SearchActivity", "updateBackForwardState()" +
                " result.canGoBack:" + webView.canGoBack() +
                ", result.canGoForward():" + webView.canGoForward());
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

}
