// Stand-in for the analytics library's event builder, under the shortened name the app calls.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {

    private final Map<String, String> hit = new LinkedHashMap<String, String>();

    // Sets the category.
    public p a(String category) {
        hit.put("category", category);
        return this;
    }

    // Sets the action.
    public p b(String action) {
        hit.put("action", action);
        return this;
    }

    // Sets the label.
    public p c(String label) {
        hit.put("label", label);
        return this;
    }

    // Builds the hit.
    public Map<String, String> a() {
        return hit;
    }
}
