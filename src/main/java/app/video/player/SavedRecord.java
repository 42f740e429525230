package app.video.player;

/**
 * Base of the recent-video record: tells whether the record was loaded from the saved values.
 */
public class SavedRecord {
    public boolean loaded;
}
