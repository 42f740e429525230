/*
 * Pairs a folder name with an integer count.
 */
package photo.cleanup;

public class FolderInfo {
    public String name;
    public int count;
}
