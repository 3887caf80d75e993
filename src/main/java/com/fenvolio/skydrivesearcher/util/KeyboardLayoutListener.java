package com.fenvolio.skydrivesearcher.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final KeyboardCallback callback;
    private boolean keyboardShown;
    /**
     * -1 means not measured yet. The first layout's hidden height becomes the baseline, so attach
     * while the keyboard is down.
     */
    private int baseHeight;

    KeyboardLayoutListener(View view, KeyboardCallback callback) {
        this.view = view;
        this.callback = callback;
        baseHeight = -1;
    }


    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        int screenHeight = view.getRootView().getHeight();
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int targetHeight = screenHeight - (r.bottom - r.top);

        if (baseHeight == -1) {
            baseHeight = targetHeight;
        }

        int delta = targetHeight - baseHeight;

        // Deltas from 50 to 100 keep the current state, so small changes don't flip it. E.g.
        // baseline 80 and target 900 give delta 820, which counts as shown.
        if (delta > 100) {
            // keyboard is probably being shown
            if (!keyboardShown) {
                keyboardShown = true;
                callback.onKeyboardVisibilityChanged(true);
            }
        } else if (delta < 50) {
            // keyboard is probably being hidden
            if (keyboardShown) {
                keyboardShown = false;
                callback.onKeyboardVisibilityChanged(false);
            }
        }
    }
}
