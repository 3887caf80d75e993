/*
 * Receives soft-keyboard visibility changes: true when shown, false when hidden.
 */
package com.fenvolio.skydrivesearcher.util;

public interface KeyboardCallback {
    public void onKeyboardVisibilityChanged(boolean keyboardShown);
}
