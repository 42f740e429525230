// Stand-in for androidx.appcompat.widget.SearchView (SearchView).
package androidx.appcompat.widget;

import android.content.Context;

/** The platform search view, made from a menu item's actionViewClass. */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final l listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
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

    /** OnQueryTextListener */
    public interface l {
        /** onQueryTextSubmit */
        boolean a(String query);

        /** onQueryTextChange */
        boolean b(String newText);
    }
}
