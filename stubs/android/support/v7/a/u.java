// Stand-in for the support library's activity base class, under the shortened name the app calls.
package android.support.v7.a;

import android.app.Activity;
import android.widget.Toolbar;

public class u extends Activity {

    // Sets the toolbar as the action bar.
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
