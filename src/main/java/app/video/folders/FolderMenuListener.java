/*
 * Shows the options popup for a video in VideoAdapter and acts on the chosen item. Share scans the
 * file first and lets ShareVideoListener build the share once the scan reports a content URI;
 * delete and rename look up the video's media id in folderInfo.thumbnailIds and open the AppUtils
 * dialogs. Rename also splits the stored title so the dialog receives the base name and extension
 * separately.
 */
package app.video.folders;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import common.util.AppUtils;

import com.ralvolia.dengeplay.R;

public class FolderMenuListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final String path;

    public FolderMenuListener(VideoAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(AppUtils.getThemedContext(v.getContext()), v);
        popup.inflate(R.menu.options_video_list);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_share) {
                    MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, new ShareVideoListener(adapter.activity));

                } else if (id == R.id.action_delete) {

                    // The map value is unboxed to int, so a path missing from thumbnailIds throws
                    // a NullPointerException.
                    int mediaId = adapter.folderInfo.thumbnailIds.get(path);
                    AppUtils.showDeleteDialog(adapter.activity, path, mediaId);
                    Log.d("videolog", "we are here");
                } else if (id == R.id.action_rename) {
                    String fileName = adapter.folderInfo.titles.get(path);
                    String baseName;
                    String videoFormat;
                    int dotIndex = fileName.lastIndexOf('.');
                    // Splits at the last dot, used only when its index is above 0: "movie.mkv"
                    // gives "movie" and ".mkv", while "notes" keeps an empty extension.
                    if (dotIndex > 0) {
                        baseName = fileName.substring(0, dotIndex);
                        videoFormat = fileName.substring(dotIndex, fileName.length());
                    } else {
                        baseName = fileName;
                        videoFormat = "";
                    }

                    int mediaId = adapter.folderInfo.thumbnailIds.get(path);
                    AppUtils.showRenameDialog(adapter.activity, baseName, path, videoFormat, mediaId);
                }
                // False tells the popup the click was not consumed here.
                return false;
            }
        });
        popup.show();

    }
}
