/*
 * Shows the options popup for a video in SubListingActivity's list and acts on the chosen item,
 * mirroring the folder menu but reading listing.mediaInfo. Share scans the file first and lets
 * ShareVideoListener build the share from the URI the scan reports. Delete and rename look up the
 * media id in mediaInfo.thumbnailIds and open the AppUtils dialogs, with rename first splitting
 * the title into base name and extension.
 */
package app.video.folders;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import common.util.AppUtils;

import com.ralvolia.dengeplay.AllVideoActictivity.SubListingActivity;
import com.ralvolia.dengeplay.R;

public class SubListMenuListener implements View.OnClickListener {
    public final SubListingActivity.VideoListAdapter listing;
    public final String path;

    public SubListMenuListener(SubListingActivity.VideoListAdapter listing, String path) {
        this.listing = listing;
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
                    // The share waits for the scan callback, which supplies the content URI.
                    MediaScannerConnection.scanFile(listing.activity, new String[]{path}, null, new ShareVideoListener(listing.activity));

                } else if (id == R.id.action_delete) {

                    // Unboxing to int means a path with no thumbnailIds entry throws a
                    // NullPointerException.
                    int mediaId = listing.mediaInfo.thumbnailIds.get(path);
                    AppUtils.showDeleteDialog(listing.activity, path, mediaId);
                    Log.d("videolog", "we are here");
                } else if (id == R.id.action_rename) {
                    String fileName = listing.mediaInfo.titles.get(path);
                    String baseName;
                    String videoFormat;
                    // Splits at the last dot, so "clip.final.mp4" gives "clip.final" and ".mp4".
                    // Because dotIndex must be above 0, ".hidden" stays whole with an empty extension.
                    int dotIndex = fileName.lastIndexOf('.');
                    if (dotIndex > 0) {
                        baseName = fileName.substring(0, dotIndex);
                        videoFormat = fileName.substring(dotIndex, fileName.length());
                    } else {
                        baseName = fileName;
                        videoFormat = "";
                    }

                    int mediaId = listing.mediaInfo.thumbnailIds.get(path);
                    AppUtils.showRenameDialog(listing.activity, baseName, path, videoFormat, mediaId);
                }
                // Returning false leaves the click unconsumed for the popup.
                return false;
            }
        });
        popup.show();

    }
}
