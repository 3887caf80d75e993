/*
 * Holds one shared list of search keywords. init fills it from the cached JSON, or from a built-in
 * set when no JSON is cached, and a Firebase listener on the kw child then keeps it current. init
 * must run before the listener's first save, because it creates the cache and stores the context.
 * listenForUpdates registers at most once per instance after it succeeds, and getKeywords retries
 * it so that a failed registration can recover. Both writers lock on the list itself.
 */
package com.fenvolio.skydrivesearcher.keywords;

import android.content.Context;
import android.util.Log;

import com.firebase.client.Firebase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Process-wide keyword holder. init must run before getKeywords, because the listener saves
 * through cache, which stays null until init.
 */
public class KeywordsManager {

    private List<String> keywords = new ArrayList<String>();

    private KeywordsManager(){

    }

    private static KeywordsManager instance;
    public static KeywordsManager getInstance(){
        if (instance == null){
            instance = new KeywordsManager();
        }
        return instance;
    }

    /**
     * The JSON is parsed before the list is cleared, so a malformed string leaves the current
     * keywords in place, or the built-in ones when there are none. Elements that getString rejects
     * are skipped.
     */
    void parseKeywords(String jsonStr){
        try {
            JSONArray array = new JSONArray(jsonStr);
            synchronized (keywords) {
                keywords.clear();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        String ele = array.getString(i);
                        keywords.add(ele);
                    } catch (Exception ignored) {
                    }
                }
            }
            Log.d("KeywordsManager", "keywordsArray:" + keywords);
        }catch (Exception ignored){
            // This branch runs when parsing fails. The defaults fill only an empty list, for
            // example when init finds a corrupt cached string.
            if (keywords.isEmpty()) setDefaultKeywords();
        }
    }


    private void setDefaultKeywords(){
        synchronized (keywords) {
            keywords.clear();
            keywords.add("torrent");
            keywords.add("apk");
            keywords.add("mp4");
            keywords.add("avi");
            keywords.add("mkv");
            keywords.add("Ubuntu");
            keywords.add("trailer");
            keywords.add("mp3");
        }
    }

    private boolean listening;

    private void listenForUpdates(){
        // listening becomes true only after addValueEventListener returns, so a thrown exception
        // leaves it false for a later retry.
        if (listening) return;
        try {
            Firebase ref = new Firebase("https://hotsearch-db.example/hotsearch");
            Firebase keywordsRef = ref.child("kw");
            keywordsRef.addValueEventListener(new KeywordsListener(this));
            listening = true;
        } catch (Exception ignored) {
        }
    }

    KeywordCache cache;
    private Context context;

    public void init(Context ctx) {
        Firebase.setAndroidContext(ctx);
        // Only the application context is kept, so the singleton does not hold the caller's
        // context.
        context = ctx.getApplicationContext();
        cache = new KeywordCache(context);
        String jsonStr = cache.getKeywords();
        Log.d("KeywordsManager", "init() read keywords from cache:" + jsonStr);
        if (jsonStr == null){
            setDefaultKeywords();
        }else {
            parseKeywords(jsonStr);
        }
        listenForUpdates();
    }

    public List<String> getKeywords() {
        listenForUpdates();
        // The live list is returned, so callers see later updates in place.
        return keywords;
    }

}
