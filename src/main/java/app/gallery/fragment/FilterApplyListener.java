package app.gallery.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Saves the chosen filter and sort to the "photgallerydb" preferences, then re-sorts the folder
 * list.
 */
public class FilterApplyListener implements View.OnClickListener {
    public final AlbumFragment fragment;
    public final String[] filterValues;
    public final String[] sortValues;
    public final Dialog dialog;

    public FilterApplyListener(AlbumFragment fragment, String[] filterValues, String[] sortValues, Dialog dialog) {
        this.fragment = fragment;
        this.filterValues = filterValues;
        this.sortValues = sortValues;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (fragment.adapter != null) {
            Context context = fragment.activity;
            String filter = this.filterValues[0];
            // commit() writes synchronously, so both values are stored before sortFolders is
            // called.
            SharedPreferences.Editor editor = context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).edit();
            editor.putString("Filter", filter);
            editor.commit();
            Context sortContext = fragment.activity;
            String sort = this.sortValues[0];
            SharedPreferences.Editor sortEditor = sortContext.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).edit();
            sortEditor.putString("Asc", sort);
            sortEditor.commit();
            fragment.adapter.sortFolders();
        }
        // The dialog closes even when the adapter is null and nothing was saved.
        dialog.dismiss();
    }
}
