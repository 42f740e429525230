package app.status.fragments;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusVIdeoViewerActivity;

import app.statussaver.adapter.ImageStatusAdapter;

import java.io.File;

/**
 * Saved tab: lists the images and videos already copied to the save folder the adapters and
 * viewers write to.
 */
public class SavedStatusFragment extends ImageStatusFragment {
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ImageStatusAdapter(g(), items) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // These files are the saved copies: saving one would copy it onto itself.
                ((ImageViewHolder) holder).downloadButton.setVisibility(View.GONE);
                ((ImageViewHolder) holder).imgDownloadButton.setVisibility(View.GONE);
                final String path = items.get(position).path;
                // A saved video opens the video viewer, as the Videos tab's rows do; "0" hides its
                // save button.
                if (items.get(position).type == 1) holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, StatusVIdeoViewerActivity.class).putExtra("video", path).putExtra("atype", "0"));
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                // So that a video's row is never rebound to an image, which would keep its click.
                return items.get(position).type;
            }
        };
    }

    @Override
    public void addItems() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/WhatsAppStatusesDir1/Media/WhatsApp/");
        addFiles(folder, ".jpg", 0);
        addFiles(folder, ".mp4", 1);
    }
}
