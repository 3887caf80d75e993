// Stand-in for the support library's SearchView: the framework's SearchView under the support
// name, with the members the app calls in their shortened form.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final fw listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }

    // Sets the query, and submits it when submit is true.
    public void a(CharSequence query, boolean submit) {
        setQuery(query, submit);
    }
}
