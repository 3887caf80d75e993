/*
 * Stores the raw hot-keyword JSON string in the private "setting" preferences under
 * "hot_keywords"; getKeywords returns null until a string has been saved.
 */
package com.fenvolio.skydrivesearcher.keywords;

import android.content.Context;
import android.content.SharedPreferences;

public class KeywordCache {

	private SharedPreferences prefs;
	
	public KeywordCache(Context context) {
		this.prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}
	
	public String getKeywords() {
		return this.prefs.getString("hot_keywords", null);
	}
	
	public void saveKeywords(String jsonStr) {
		this.prefs.edit().putString("hot_keywords", jsonStr).apply();
	}
	
}
