/*
 * Sorts media newest first: it compares the second item's dateAdded to the first's, which reverses
 * the natural order.
 */
package app.gallery.album;

import java.util.Comparator;

import photo.cleanup.PhotoItem;

public class MediaDateComparator implements Comparator {

    public MediaDateComparator(PhotoListAdapter photoListAdapter) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((PhotoItem) rhs).dateAdded.compareTo(((PhotoItem) lhs).dateAdded);
    }
}
