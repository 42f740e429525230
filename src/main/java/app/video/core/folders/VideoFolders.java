package app.video.core.folders;

import app.videolist.model.FolderInfo;

/**
 * Holds the folder listing of the last load of the folder screen, so a folder's video list can
 * read each path's title, size, duration, resolution and thumbnail id.
 */
public class VideoFolders {
    public static FolderInfo videoCache;
}
