/*
 * Checks that KeyboardObserver reports the keyboard as shown only when the window shrinks by more
 * than 100 px, and as hidden only when it shrinks by less than 50 px. It also checks that the
 * callback fires only when that state changes.
 */
package com.fenvolio.skydrivesearcher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class KeyboardObserverTest {

    @Test
    public void shownStateFlipsOnlyPastTheThresholds() {
        View root = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
        List<Boolean> calls = new ArrayList<Boolean>();
        KeyboardObserver.attach(root, calls::add);
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // 0 is the baseline; 100 is not over the show threshold, and 50 is not under the hide one.
        for (int shrink : new int[] {0, 100, 0, 101, 50, 101, 49}) {
            // Each step resizes the display, relays out and idles the main looper so the observer
            // sees the new height.
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height - shrink);
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Trace: 0 and 100 report nothing, 101 reports true, 50 and the repeated 101 report
        // nothing, and 49 reports false.
        assertEquals(Arrays.asList(true, false), calls);
    }
}
