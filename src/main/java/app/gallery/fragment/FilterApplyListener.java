/*
 * Handles the sort dialog's apply button. It saves the chosen filter and order strings in the
 * gallery preferences, re-sorts the folder adapter, then closes the dialog.
 */
package app.gallery.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import common.util.AppUtils;

public class FilterApplyListener implements View.OnClickListener {
    public final AlbumFragment fragment;
    /**
     * One-element arrays shared with the change listeners, so index 0 holds the latest pick at
     * click time.
     */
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
        // With no adapter nothing is saved, but the dialog is still dismissed.
        if (fragment.adapter != null) {
            Context context = fragment.activity;
            SharedPreferences.Editor editor = context.getSharedPreferences(AppUtils.GALLERY_PREFS, Context.MODE_PRIVATE).edit();
            editor.putString("Filter", filterValues[0]);
            // commit writes synchronously, so both values are stored before sortFolders runs.
            editor.commit();
            SharedPreferences.Editor sortEditor = context.getSharedPreferences(AppUtils.GALLERY_PREFS, Context.MODE_PRIVATE).edit();
            sortEditor.putString("Asc", sortValues[0]);
            sortEditor.commit();
            fragment.adapter.sortFolders();
        }
        dialog.dismiss();
    }
}
