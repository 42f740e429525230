/*
 * Row holder for one video in the player's playlist panel. Tapping the row or its thumbnail jumps
 * playback to that item. It works only through static state on VideoPlayActivity (currentIndex,
 * player and videoAdapter), so these must exist before any tap. setTextOrHide lets a row show
 * optional details only when they have text.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvolia.dengeplay.R;

import app.video.player.ItemViewHolder;
import app.video.player.VideoTemplate;

public class VideoBrowseViewHolder extends ItemViewHolder<VideoTemplate> implements View.OnClickListener{

    @BindView(R.id.iv_video_view)
    public ImageView ivVideoLink;

    @BindView(R.id.linear_video_content)
    public LinearLayout videoContent;

    @BindView(R.id.tv_dimension)
    public TextView tvDimension;

    @BindView(R.id.tv_video_duration)
    public TextView tvVideoDuration;

    @BindView(R.id.tv_modified)
    public TextView tvVideoModified;

    @BindView(R.id.tv_size)
    public TextView tvVideoSize;

    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    public int placeholderId;

    public VideoBrowseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_video_content:
            case R.id.iv_video_view:

                // The index comes from the item_click_support tag. It is stored as currentIndex, passed
                // to the player and marked as playing in the adapter, so all three stay in step.
                int index = (Integer) v.getTag(R.id.item_click_support);
                VideoPlayActivity.currentIndex = index;
                // Seeks to position 0 of that playlist item, so the tag index must match the item
                // order in the player's playlist.
                VideoPlayActivity.player.seekTo(index, 0L);
                VideoPlayActivity.videoAdapter.setPlayingIndex(VideoPlayActivity.currentIndex);
                // Called last so it sees the index and the adapter state already updated.
                VideoPlayActivity.refreshCurrentVideo();
                break;
            default:
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either hides the view with GONE and it takes
     * no space. Example: a null size hides tvVideoSize, while "12 MB" shows it.
     */
    public void setTextOrHide(String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
            return;
        }
        tv.setVisibility(View.GONE);
    }
}
