package app.status.fragments;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.whatsappstatussaver.statusactivity.StatusImageViewerActivity;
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
        return new ImageStatusAdapter(getActivity(), items) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // These files are the saved copies: saving one would copy it onto itself.
                ((ImageViewHolder) holder).downloadButton.setVisibility(View.GONE);
                ((ImageViewHolder) holder).imgDownloadButton.setVisibility(View.GONE);
                final String path = items.get(position).path;
                final boolean video = items.get(position).type == 1;
                // A saved file opens the viewer of its kind, as the Images and Videos tabs' rows do;
                // "0" hides the viewer's save buttons.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, video ? StatusVIdeoViewerActivity.class : StatusImageViewerActivity.class).putExtra(video ? "video" : "image", path).putExtra("atype", "0"));
                    }
                });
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
