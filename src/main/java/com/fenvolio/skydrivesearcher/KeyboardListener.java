/*
 * Passes keyboard show and hide events from KeyboardObserver to the activity, so hot keyword tags
 * appear only while typing.
 */
package com.fenvolio.skydrivesearcher;

import android.util.Log;

import com.fenvolio.skydrivesearcher.util.KeyboardCallback;

class KeyboardListener implements KeyboardCallback {

    final SearchActivity activity;

    KeyboardListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean show) {
        Log.d("SearchActivity", "onKeyboardShow show:" + show);
        // True rebuilds and shows the tag list from KeywordsManager, and false only hides it.
        activity.updateHotKeywords(show);
    }
}
