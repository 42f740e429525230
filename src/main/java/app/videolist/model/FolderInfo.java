/*
 * Carries one folder scan's video paths and per-path metadata in public lists and maps, and can be
 * passed through a Parcel. The no-argument constructor starts every collection empty, and clear
 * empties them again in place. writeToParcel and the Parcel constructor move all ten fields in one
 * fixed order.
 */
package app.videolist.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds video paths, the loaded paths, and per-path metadata maps keyed by video path.
 */
public class FolderInfo implements Parcelable
{
    public ArrayList<String> videoPaths;
    public ArrayList<String> loadedPaths;
    public HashMap<String, List<String>> folderVideos;
    public HashMap<String, List<String>> folderChildren;
    public HashMap<String, Integer> thumbnailIds;
    public HashMap<String, String> titles;
    public HashMap<String, Integer> durations;
    public HashMap<String, Integer> heights;
    public HashMap<String,Integer> widths;
    public HashMap<String, Long> sizes;
    public FolderInfo()
    {
        videoPaths = new ArrayList<>();
        loadedPaths = new ArrayList<>();
        folderVideos = new HashMap<>();
        folderChildren = new HashMap<>();
        thumbnailIds = new HashMap<>();
        titles = new HashMap<>();
        durations = new HashMap<>();
        heights = new HashMap<>();
        widths = new HashMap<>();
        sizes = new HashMap<>();
    }

    /**
     * Clearing in place keeps the same list and map objects, so any code holding references to
     * them sees them empty.
     */
    public void clear(){
        loadedPaths.clear();
        videoPaths.clear();
        thumbnailIds.clear();
        sizes.clear();
        widths.clear();
        heights.clear();
        durations.clear();
        titles.clear();
        folderChildren.clear();

        folderVideos.clear();

    }

    /**
     * videoPaths, loadedPaths and then every map are parceled, and the Parcel constructor must read them
     * in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringList(videoPaths);
        dest.writeStringList(loadedPaths);
        dest.writeMap(folderVideos);
        dest.writeMap(folderChildren);
        dest.writeMap(thumbnailIds);
        dest.writeMap(titles);
        dest.writeMap(durations);
        dest.writeMap(heights);
        dest.writeMap(widths);
        dest.writeMap(sizes);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel uses this to rebuild a FolderInfo from the bytes that writeToParcel produced.
     */
    public static final Creator<FolderInfo> CREATOR = new Creator()
    {
        @Override
        public Object createFromParcel(Parcel source)
        {
            return new FolderInfo(source);
        }

        @Override
        public Object[] newArray(int size)
        {
            return new FolderInfo[size];
        }
    };

    public FolderInfo(Parcel source)
    {
        // Reads must follow writeToParcel's order exactly. A swapped pair would put one map's data
        // into another field, and later unboxing could fail on the wrong value types.
        videoPaths = source.createStringArrayList();
        loadedPaths = source.createStringArrayList();
        // A null class loader is enough here, because the maps hold Strings, Integers, Longs and
        // lists of Strings, which Parcel writes with built-in type tags.
        folderVideos = source.readHashMap(null);
        folderChildren = source.readHashMap(null);
        thumbnailIds = source.readHashMap(null);
        titles = source.readHashMap(null);
        durations = source.readHashMap(null);
        heights = source.readHashMap(null);
        widths = source.readHashMap(null);
        sizes = source.readHashMap(null);
    }
}
