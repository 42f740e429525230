/*
 * Binds the two views SubtiteDialogFragment declares with @BindView by looking up each id in the
 * inflated view. The required lookup fails, naming the field, if an id is missing or its view has
 * another type.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;

public class SubtiteDialogFragment_ViewBinding implements Unbinder {
    public SubtiteDialogFragment_ViewBinding(SubtiteDialogFragment target, View source) {
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply,
                "field 'ivReply'", ImageView.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory_path,
                "field 'rvDirectory'", RecyclerView.class);
    }
}
