package app.videolist.thumbs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder shown in a thumbnail view while its decode task runs. It remembers that task, so a
 * rebound view can tell which decode it is waiting for.
 */
public class AsyncThumbnailDrawable extends BitmapDrawable {
    public final WeakReference<ThumbnailDecodeTask> taskReference;

    public AsyncThumbnailDrawable(Resources resources, Bitmap placeholder, ThumbnailDecodeTask task) {
        super(resources, placeholder);
        taskReference = new WeakReference<ThumbnailDecodeTask>(task);
    }

    public ThumbnailDecodeTask getTask() {
        return taskReference.get();
    }
}
