// Stand-in for androidx.appcompat.widget.SearchView (SearchView).
package androidx.appcompat.widget;

import android.content.Context;

/** The platform search view, made from a menu item's actionViewClass. */
public class SearchView extends android.widget.SearchView {
    /**
     * This is the platform search view, unlike the library's, which extends LinearLayoutCompat.
     */
    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
