/*
 * Attaches a global-layout listener that reports soft-keyboard show and hide changes to the
 * callback.
 */
package com.fenvolio.skydrivesearcher.util;

import android.view.View;

public class KeyboardObserver {

    public static void attach(View view, KeyboardCallback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(view, callback));
    }
}
