/*
 * Binds the seven views of VideoBrowseViewHolder by id: the thumbnail, the clickable content row
 * and five labels for dimension, duration, modified time, size and title. Each lookup is required
 * and type-checked, so a row layout missing an id, or using another view class for it, fails when
 * the holder is bound, and the message names the field. ivVideoLink is bound from iv_video_view,
 * the same id that onClick treats as a thumbnail tap.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;

public class VideoBrowseViewHolder_ViewBinding implements Unbinder {
    public VideoBrowseViewHolder_ViewBinding(VideoBrowseViewHolder target, View source) {
        target.ivVideoLink = Utils.findRequiredViewAsType(source, R.id.iv_video_view,
                "field 'ivVideoLink'", ImageView.class);
        target.videoContent = Utils.findRequiredViewAsType(source, R.id.linear_video_content,
                "field 'videoContent'", LinearLayout.class);
        target.tvDimension = Utils.findRequiredViewAsType(source, R.id.tv_dimension,
                "field 'tvDimension'", TextView.class);
        target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration,
                "field 'tvVideoDuration'", TextView.class);
        target.tvVideoModified = Utils.findRequiredViewAsType(source, R.id.tv_modified,
                "field 'tvVideoModified'", TextView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_size,
                "field 'tvVideoSize'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title,
                "field 'tvVideoTitle'", TextView.class);
    }
}
