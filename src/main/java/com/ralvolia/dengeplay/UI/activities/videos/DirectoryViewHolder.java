/*
 * Holds the folder icon and directory name views for one FileEntry row in a list. The constructor
 * binds both by id through ButterKnife, so the row layout must contain iv_folder and tv_dir_name.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvolia.dengeplay.R;

import app.video.player.FileEntry;
import app.video.player.ItemViewHolder;

public class DirectoryViewHolder extends ItemViewHolder<FileEntry> {
    @BindView(R.id.iv_folder)
    public AppCompatImageView ivFolder;
    @BindView(R.id.tv_dir_name)
    public TextView tvDirName;

    public DirectoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
