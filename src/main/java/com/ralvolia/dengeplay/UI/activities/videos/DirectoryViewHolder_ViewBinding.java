package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.ralvolia.dengeplay.R;

import d.b.a_2;

public class DirectoryViewHolder_ViewBinding implements Unbinder {
    public DirectoryViewHolder_ViewBinding(DirectoryViewHolder target, View source) {
        target.ivFolder = a_2.b(source, R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        target.tvDirName = a_2.b(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    }
}
