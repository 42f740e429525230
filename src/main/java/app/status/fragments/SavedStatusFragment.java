package app.status.fragments;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
