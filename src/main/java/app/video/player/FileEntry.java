package app.video.player;

/**
 * One entry of a listed directory: a folder or a file.
 */
public class FileEntry {
    public String name;
    public String path;
    public boolean isDirectory;
}
