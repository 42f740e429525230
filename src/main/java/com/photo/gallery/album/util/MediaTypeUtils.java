package com.photo.gallery.album.util;

import java.io.File;

/**
 * Tells images from videos by the file name alone, as the scan and the delete tasks do.
 */
public class MediaTypeUtils {

    /**
     * Returns 0 for an image, 1 for a video and -1 otherwise. Matching is case-sensitive, so
     * "A.JPG" gives -1.
     */
    public static int getMediaType(File file) {
        String name = file.getName();
        if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg") || name.endsWith(".gif")) {
            return 0;
        } else if (name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".3gp")
                || name.endsWith(".wmv") || name.endsWith(".mkv") || name.endsWith(".flv")) {
            return 1;
        }
        return -1;
    }
}
