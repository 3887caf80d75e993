/*
 * Tests KeywordsManager against a Firebase node. The test writes a value, waits until the app has
 * cached it in the "setting" preferences under "hot_keywords", and then checks the keyword list.
 * It also covers malformed input, rebuilding the list from the cache through init, and logging
 * when a read is cancelled.
 */
package com.fenvolio.skydrivesearcher.keywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Firebase keeps its state for the whole JVM, so these tests keep to their own class. */
@RunWith(RobolectricTestRunner.class)
public class KeywordsManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("setting", 0);

    /** Writes the value as the server would send it, and waits until the app has cached it. */
    private void update(String value) throws InterruptedException {
        new Firebase("https://hotsearch-db.example/hotsearch/kw").setValue(value);
        // Polls up to 500 times at 10 ms each, idling the main looper so callbacks posted there
        // can run. The loop gives up without failing, so the asserts that follow catch a value
        // that never arrived.
        for (int i = 0; i < 500 && !value.equals(prefs.getString("hot_keywords", null)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void updatesReplaceTheKeywordsAndTheNextStartBeginsFromTheCache() throws Exception {
        update("[\"ubuntu\",\"iso\"]");
        assertEquals("[\"ubuntu\",\"iso\"]", prefs.getString("hot_keywords", null));
        assertEquals(Arrays.asList("ubuntu", "iso"), KeywordsManager.getInstance().getKeywords());

        update("[broken");
        // After a value that is not valid JSON, the previous list is kept.
        assertEquals(Arrays.asList("ubuntu", "iso"), KeywordsManager.getInstance().getKeywords());

        KeywordsManager.getInstance().getKeywords();
        new Firebase("https://hotsearch-db.example/hotsearch/kw").removeValue();
        update("[\"iso\"]");
        assertEquals(Arrays.asList("iso"), KeywordsManager.getInstance().getKeywords());
        // The "kw:" log line for this value must appear exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("KeywordsManager").stream()
                .filter(item -> item.msg.equals("kw: [\"iso\"]")).count());

        prefs.edit().putString("hot_keywords", "[\"mkv\"]").commit();
        // init must rebuild the list from whatever the preferences hold, here written straight to
        // the cache.
        KeywordsManager.getInstance().init(context);
        assertEquals(Arrays.asList("mkv"), KeywordsManager.getInstance().getKeywords());

        new KeywordsListener(KeywordsManager.getInstance())
                .onCancelled(new FirebaseError(FirebaseError.PERMISSION_DENIED, "denied"));
        // A cancelled read is logged with the Firebase error's message.
        assertTrue(ShadowLog.getLogsForTag("KeywordsManager").stream()
                .anyMatch(item -> item.msg.equals("The read failed: denied")));
    }
}
