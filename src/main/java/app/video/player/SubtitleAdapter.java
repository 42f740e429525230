package app.video.player;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.SubtitleInfoViewHolder;

import app.settings.SubtitleRecord;

import java.util.List;

/**
 * Single-choice rows of the online subtitle search: the radio shows the row's enabled flag, and a
 * tap on the radio or the row is handled by the holder through the index_tag position.
 */
public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleInfoViewHolder> {
    public List<SubtitleRecord> items;

    public SubtitleAdapter(List<SubtitleRecord> items) {
        this.items = items;
    }

    @Override
    public SubtitleInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubtitleInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subtitle_online_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubtitleInfoViewHolder holder, int i) {
        SubtitleRecord subtitle = items.get(i);
        holder.tvSubtitle.setText(subtitle.SubFileName);
        holder.rbSubtitle.setChecked(subtitle.enabled);
        holder.rbSubtitle.setTag(R.id.index_tag, Integer.valueOf(i));
        holder.rbSubtitle.setOnClickListener(holder);
        holder.rlSubtile.setTag(R.id.index_tag, Integer.valueOf(i));
        holder.rlSubtile.setOnClickListener(holder);
    }
}
