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
    public FolderComparator(FolderListingActivity.VideoLoaderCallbacks callbacks) {
    }

    @Override
    public int compare(Object first, Object second) {
        String firstPath = (String) first;
        String secondPath = (String) second;
        // A path with no '/' after index 0, such as "/clip.mp4", sorts before every other path,
        // and two such paths compare equal.
        if (firstPath.lastIndexOf('/') <= 0 || secondPath.lastIndexOf('/') <= 0) {
            return Boolean.compare(secondPath.lastIndexOf('/') <= 0, firstPath.lastIndexOf('/') <= 0);
        }
        return firstPath.substring(firstPath.lastIndexOf('/') + 1).compareToIgnoreCase(secondPath.substring(secondPath.lastIndexOf('/') + 1));
    }
}
