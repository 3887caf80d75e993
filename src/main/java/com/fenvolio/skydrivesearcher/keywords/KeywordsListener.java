package com.fenvolio.skydrivesearcher.keywords;

import android.util.Log;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

class KeywordsListener implements ValueEventListener {

    final KeywordsManager manager;
    KeywordsListener(KeywordsManager mgr){
        this.manager = mgr;
    }

    @Override public void onCancelled(FirebaseError error) {
        Log.d("KeywordsManager", "The read failed: " + error.getMessage());
    }
    /**
     * Parses first and then caches the same string, so the next init starts from the last value
     * received. An absent or deleted node keeps the current keywords.
     */
    @Override public void onDataChange(DataSnapshot snapshot) {
        Object value = snapshot.getValue();
        if (value == null) return;
        String jsonStr = value.toString();
        Log.d("KeywordsManager", "kw: "+ jsonStr);
        manager.parseKeywords(jsonStr);
        manager.cache.saveKeywords(jsonStr);
    }
}
