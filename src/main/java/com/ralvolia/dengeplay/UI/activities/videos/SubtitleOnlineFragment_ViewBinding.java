/*
 * Binds the progress bar, result list and OK and Cancel labels of SubtitleOnlineFragment by id.
 * onCreateView depends on this, because right after binding it sets listeners and a tint on these
 * views. A missing id or a mismatched type makes the required lookup fail, naming the field.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;

public class SubtitleOnlineFragment_ViewBinding implements Unbinder {
    public SubtitleOnlineFragment_ViewBinding(SubtitleOnlineFragment target, View source) {
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar,
                "field 'progressBar'", ProgressBar.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory_path,
                "field 'rvDirectory'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel,
                "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok,
                "field 'tvOk'", TextView.class);
    }
}
