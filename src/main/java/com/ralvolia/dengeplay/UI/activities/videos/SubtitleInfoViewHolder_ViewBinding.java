/*
 * Binds the radio button, the row layout and the name label of SubtitleInfoViewHolder by id in the
 * row view. Each lookup is required and type-checked, so a row layout missing one of these ids, or
 * using another view class for it, fails when the holder is built.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;

public class SubtitleInfoViewHolder_ViewBinding implements Unbinder {
    public SubtitleInfoViewHolder_ViewBinding(SubtitleInfoViewHolder target, View source) {
        target.rbSubtitle = Utils.findRequiredViewAsType(source, R.id.rb_subtitle,
                "field 'rbSubtitle'", RadioButton.class);
        target.rlSubtile = Utils.findRequiredViewAsType(source, R.id.rl_subtile,
                "field 'rlSubtile'", RelativeLayout.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_name,
                "field 'tvSubtitle'", TextView.class);
    }
}
