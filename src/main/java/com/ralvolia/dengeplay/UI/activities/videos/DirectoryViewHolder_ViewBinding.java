/*
 * Assigns a DirectoryViewHolder's icon and name fields from its row view by id, casting each to
 * its type. Both lookups are required, so a missing view fails here instead of leaving a null
 * field.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;

public class DirectoryViewHolder_ViewBinding implements Unbinder {
    public DirectoryViewHolder_ViewBinding(DirectoryViewHolder target, View source) {
        target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        target.tvDirName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    }
}
