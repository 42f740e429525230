// Stand-in for com.bumptech.glide.RequestBuilder (Glide).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.File;

public class RequestBuilder {
    /** The file path to load, or null when the model was null. */
    public final String path;
    public int placeholderId;
    public int errorId;
    public int fallbackId;
    public boolean centerCrop;

    public RequestBuilder(String path) {
        this.path = path;
    }

    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        errorId = resId;
        return this;
    }

    public RequestBuilder fallback(int resId) {
        fallbackId = resId;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Shows the placeholder, then the decoded image (a frame for a video file). A null model
     * shows the fallback (or the error, or the placeholder); a file that can't be decoded shows
     * the error drawable when one is set.
     */
    public ImageView into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholderId != 0) view.setImageResource(placeholderId);
        if (path == null) {
            int id = fallbackId != 0 ? fallbackId : errorId;
            if (id != 0) view.setImageResource(id);
            return view;
        }
        Bitmap bitmap = decode(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
        return view;
    }

    static Bitmap decode(String path) {
        if (!new File(path).isFile()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Keep the longer side within about 1024 px.
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) return bitmap;
        }
        // Not an image: try a frame of a video file.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
