/*
 * Binds the album grid. Each row shows one name from folderNames, with a thumbnail from the
 * folder's first item and an item count, both taken from the static albumMap. Taps and long
 * presses on a row go to FolderClickListener and FolderLongClickListener, which change the
 * selection fields here. FolderActionModeCallback drives the contextual bar kept in the static
 * actionMode. sortFolders reorders folderNames in place from saved preferences and redraws the
 * grid.
 */
package app.gallery.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvolia.dengeplay.R;

import common.util.AppUtils;
import common.util.PathUtils;
import app.widget.SectionIndexer;

import photo.cleanup.FolderInfo;
import photo.cleanup.PhotoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class FolderListAdapter extends RecyclerView.Adapter implements SectionIndexer {
    public Activity activity;
    // Folder name to its media items
    public static HashMap<String, ArrayList<PhotoItem>> albumMap;

    /**
     * Holds the display order of the folders. Each name must be a key of albumMap for its row to
     * bind and for count sorting to work.
     */
    public String[] folderNames;

    // Selection state management
    public boolean selectionMode = false;
    /**
     * True means the next select-all press selects everything; false means it clears the
     * selection.
     */
    public boolean selectAllPending = true;
    /**
     * Holds folder names rather than positions, so it stays correct after sortFolders reorders the
     * array.
     */
    public ArrayList<String> selectedFolders = new ArrayList<>();
    /**
     * Static, so it is shared with FolderActionModeCallback and with every adapter instance.
     */
    public static ActionMode actionMode;
    public ActionMode.Callback actionModeCallback;

    public FolderListAdapter(Activity activity) {
        this.activity = activity;

        // The callback keeps a reference to this adapter and changes its selection fields
        // directly.
        actionModeCallback = new FolderActionModeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = PathUtils.inflate(parent,
                R.layout.adapter_layout_photoalbum, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;

        // Null check and bounds checking
        if (folderNames == null || folderNames.length <= position) {
            // Skips binding when folderNames is missing or has no entry at this position.
            return;
        }

        final String folderName = folderNames[position];
        // A missing or empty folder has no first item to use as a thumbnail, so binding stops
        // here.
        if (albumMap.get(folderName) == null
                || albumMap.get(folderName).size() <= 0) {
            return;
        }


        // Selection overlay handling
        if (selectedFolders != null
                && selectedFolders.size() > 0) {
            // The overlay is set on every bind because holders are reused and may still show a
            // previous row's state.
            if (selectedFolders.contains(folderNames[position])) {
                folderHolder.selectionOverlay.setVisibility(View.VISIBLE);
            } else {
                folderHolder.selectionOverlay.setVisibility(View.GONE);
            }
        } else {
            folderHolder.selectionOverlay.setVisibility(View.GONE);
        }

        // Load folder thumbnail
        Glide
                .with(activity)
                .load(albumMap.get(folderName).get(0).path)
                .placeholder(R.drawable.place_holder)
                .into(folderHolder.folderImage);

        folderHolder.folderNameText.setText(folderName);
        folderHolder.photoCountText.setText(PathUtils.newBuilder(
                "").append(albumMap.get(folderName).size()).toString());

        // Set the click listener to open the folder
        folderHolder.folderLayout.setOnClickListener(new FolderClickListener(this, folderHolder, position, folderName));

        // Long-click listener for entering selection mode
        folderHolder.folderLayout.setOnLongClickListener(new FolderLongClickListener(this, folderHolder, position));
    }

    public void sortFolders() {
        // The sort settings come from saved preferences and default to "Ascending" and "Name" when
        // unset.
        String order = AppUtils.getPreference(activity,
                "Asc", "Ascending");
        String sortBy = AppUtils.getPreference(activity,
                "Filter", "Name");

        if (folderNames == null
                || folderNames.length <= 0) {
            return;
        }


        // Ascending name sorting uses FolderNameComparator. Any other order uses reverse natural
        // String order, so "b", "a", "c" become "c", "b", "a".
        if (sortBy.equalsIgnoreCase("Name")) {
            if (order.equalsIgnoreCase("Ascending")) {
                Arrays.sort(folderNames, new FolderNameComparator(this));
            } else {
                Arrays.sort(folderNames, Collections.reverseOrder());
            }
            notifyDataSetChanged();
            return;
        }

        // Any other sortBy value sorts by item count, and the sorted names are written back into
        // folderNames. If building the list throws, for example because a name is missing from
        // albumMap, the exception is swallowed, folderNames stays unchanged and no redraw happens.
        try {
            if (albumMap != null && albumMap.size() > 0) {
                ArrayList<FolderInfo> folderInfoList = new ArrayList<>();

                for (String folderName : folderNames) {
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.name = folderName;
                    folderInfo.count = albumMap.get(folderName).size();
                    folderInfoList.add(folderInfo);
                }

                Collections.sort(folderInfoList, new FolderCountComparator(this, order));

                for (int i = 0; i < folderInfoList.size(); i++) {
                    folderNames[i] = folderInfoList.get(i).name;
                }
            }
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Toggles one folder in or out of the selection and updates only its overlay, without a full
     * redraw. When the last folder is removed, it leaves selection mode and finishes the bar. Any
     * exception is printed.
     */
    public void toggleSelection(FolderViewHolder holder, int position) {
        try {
            if (selectedFolders != null && selectedFolders.size() > 0) {
                if (selectedFolders.contains(folderNames[position])) {
                    //remove
                    selectedFolders.remove(folderNames[position]);
                    holder.selectionOverlay.setVisibility(View.GONE);
                } else {
                    // Add
                    selectedFolders.add(folderNames[position]);
                    holder.selectionOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                selectedFolders.add(folderNames[position]);
                holder.selectionOverlay.setVisibility(View.VISIBLE);
            }

            if (selectedFolders != null &&
                    selectedFolders.size() <= 0) {
                selectionMode = false;
                actionMode.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getSectionText(int position) {
        // Returns the first character of the folder name as the section label; a position past the
        // array gives an empty string.
        if (folderNames != null
                && folderNames.length > position)
            return folderNames[position].substring(0, 1);
        return "";
    }

    @Override
    public int getItemCount() {
        // The row count follows the number of albumMap entries.
        if (albumMap != null && albumMap.size() > 0)
            return albumMap.size();
        else return 0;
    }

    /**
     * ViewHolder for folder items
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout folderLayout;
        public ImageView folderImage;
        public TextView folderNameText;
        public TextView photoCountText;
        public RelativeLayout selectionOverlay;

        public FolderViewHolder(View itemView) {
            super(itemView);
            folderLayout = itemView.findViewById(R.id.folder_layout);
            folderImage = itemView.findViewById(R.id.folderImage);
            folderNameText = itemView.findViewById(R.id.tv_folderName);
            photoCountText = itemView.findViewById(R.id.tv_folderTotal);
            selectionOverlay = itemView.findViewById(R.id.rlt_selectionview);
        }
    }
}
