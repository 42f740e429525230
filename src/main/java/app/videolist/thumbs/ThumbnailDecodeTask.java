package app.videolist.thumbs;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Decodes the thumbnail of one video, given its MediaStore id and its path, in that order. The
 * result goes into the memory cache under the path and into the disk cache under the path's MD5,
 * and is shown only if the view still waits for this task.
 */
public class ThumbnailDecodeTask extends AsyncTask<String, Void, Bitmap> {
    public final WeakReference<ImageView> imageViewReference;
    public final ContentResolver contentResolver;
    public final String path;
    public volatile long thumbnailId = -1;

    public ThumbnailDecodeTask(ImageView imageView, ContentResolver contentResolver, String path) {
        this.imageViewReference = new WeakReference<ImageView>(imageView);
        this.contentResolver = contentResolver;
        this.path = path;
    }

    /** The decode task a view is waiting for, or null when it shows no placeholder of one. */
    public static ThumbnailDecodeTask getTask(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        return drawable instanceof AsyncThumbnailDrawable ? ((AsyncThumbnailDrawable) drawable).getTask() : null;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        thumbnailId = Long.parseLong(params[0]);
        ThumbnailCache cache = ThumbnailCache.getInstance();
        String key = ThumbnailCache.md5Hex(params[1]);
        Bitmap bitmap = null;
        // The disk cache opens in the background; wait until that has finished.
        synchronized (cache.lock) {
            while (cache.loading) {
                try {
                    cache.lock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        DiskCache diskCache = cache.diskCache;
        File cached = diskCache == null ? null : diskCache.get(key);
        if (cached != null) {
            try (FileInputStream in = new FileInputStream(cached)) {
                bitmap = ThumbnailCache.decodeSampledBitmap(in.getFD(), 96, 96);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap == null && !isCancelled()) {
            bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, thumbnailId, MediaStore.Video.Thumbnails.MINI_KIND, null);
            if (bitmap != null && diskCache != null) {
                try {
                    diskCache.put(key, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap != null) {
            cache.memoryCache.put(params[1], bitmap);
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        if (isCancelled() || bitmap == null || imageView == null) {
            return;
        }
        if (getTask(imageView) == this) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
