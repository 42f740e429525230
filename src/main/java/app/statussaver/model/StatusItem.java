package app.statussaver.model;

/**
 * One status file in a list: its full path, its name without the extension, and its type (0 for
 * an image, 1 for a video).
 */
public class StatusItem {
    public String path;
    public String fileName;
    public int type;
}
