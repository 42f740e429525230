/*
 * Row holder for one subtitle search result. A tap on the row or its radio button makes that
 * result the single selection: it stores the record in SubtitleOnlineFragment.selectedSubtitle,
 * sets enabled on every record in the shared static adapter so only the tapped one is true, and
 * redraws the list.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvolia.dengeplay.R;

import app.settings.SubtitleRecord;
import app.video.player.ItemViewHolder;

import java.util.List;

public class SubtitleInfoViewHolder extends ItemViewHolder<SubtitleRecord> implements View.OnClickListener {

    @BindView(R.id.rb_subtitle)
    public RadioButton rbSubtitle;

    @BindView(R.id.rl_subtile)
    public RelativeLayout rlSubtile;

    @BindView(R.id.tv_subtitle_name)
    public TextView tvSubtitle;

    public SubtitleInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_subtitle:
            case R.id.rl_subtile:
                // The index_tag tag must hold an Integer position into subtitleAdapter.items.
                // Example: index 2 of 5 records sets enabled true on record 2 and false on records
                // 0, 1, 3 and 4.
                int index = (Integer) v.getTag(R.id.index_tag);

                List<SubtitleRecord> subtitles = SubtitleOnlineFragment.subtitleAdapter.items;
                SubtitleOnlineFragment.selectedSubtitle = subtitles.get(index);

                // only the tapped subtitle stays selected
                for (int i = 0; i < subtitles.size(); i++) {
                    SubtitleRecord subtitle = subtitles.get(i);
                    if (i == index) {
                        subtitle.enabled = true;
                    } else {
                        subtitle.enabled = false;
                    }
                }
                // Redraws the whole list so every row's radio button reflects the new enabled
                // flags, not just the tapped row.
                SubtitleOnlineFragment.subtitleAdapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
