package app.videolist.model;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;

import java.util.Comparator;

/**
 * Orders paths by file name, ignoring case, so "/b/clip.mp4" sorts before "/a/Movie.mp4". The
 * constructor argument is unused.
 */
public class FolderComparator implements Comparator {
    /**
     * Compares only file name but not file's whole path
     */
    public FolderComparator(FolderListingActivity.VideoLoaderCallbacks folderListingActivity) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // A path with no '/' after index 0, such as "/clip.mp4", sorts before every other path,
        // and two such paths compare equal.
        if (str.lastIndexOf('/') <= 0 || str2.lastIndexOf('/') <= 0) {
            return Boolean.compare(str2.lastIndexOf('/') <= 0, str.lastIndexOf('/') <= 0);
        }
        return str.substring(str.lastIndexOf('/') + 1).compareToIgnoreCase(str2.substring(str2.lastIndexOf('/') + 1));
    }
}
