// Stand-in for the support SearchView's query listener, under the shortened name the app calls.
package android.support.v7.widget;

public interface fw {

    // The query is submitted.
    boolean a(String query);

    // The query text changed.
    boolean b(String newText);
}
