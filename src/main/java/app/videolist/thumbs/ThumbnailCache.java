package app.videolist.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import com.ralvolia.dengeplay.Main_application;

import common.util.PathUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds a process-wide memory cache of thumbnails keyed by path, plus a disk cache opened in the
 * background.
 */
public class ThumbnailCache {

  public DiskCache diskCache;
  public final Object lock = new Object();
  public boolean loading = true;
  public static ThumbnailCache instance;
  public final LruCache<String, Bitmap> memoryCache;

  public ThumbnailCache() {

    // Get the maximum heap of this process in kilobytes; exceeding it will throw an
    // OutOfMemory exception.
    final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);

    // Use 1/8th of the available memory for this memory cache.
    final int cacheSize = maxMemoryKb / 8;
    // diskCache stays null and loading stays true until ThumbnailLoaderTask finishes. That task
    // then wakes any waiters on lock.
    diskCache = null;
    String cacheDir = Main_application.instance.getCacheDir().getPath();
    File thumbnailDir =
            new File(PathUtils.join(PathUtils.newBuilder(cacheDir), File.separator, "thumbnails"));

    // Opening the disk cache in the background
    new ThumbnailLoaderTask().execute(thumbnailDir);
    // For example, a 256 MB heap gives 262144 KB, so the cache holds up to 32768 KB of bitmaps.
    memoryCache =
            new LruCache<String, Bitmap>(cacheSize) {
              @Override
              public int sizeOf(String key, Bitmap bitmap) {
                // The cache size is measured in kilobytes rather than number of items.
                return bitmap.getByteCount() / 1024;
              }
            };
  }

  /**
   * This is not synchronized. The first call creates the instance, starts opening the disk cache,
   * and needs Main_application.instance already set.
   */
  public static ThumbnailCache getInstance() {

    if (instance == null) {

      instance = new ThumbnailCache();
    }
    return instance;
  }

  /**
   * Reads the bounds first, then decodes with a power-of-two inSampleSize. For 1920x1080 into
   * 96x96, the halving loop stops at 8, then the pixel check (32400 decoded pixels against 18432)
   * doubles it to 16, a 120x67 bitmap.
   */
  public static Bitmap decodeSampledBitmap(
          FileDescriptor fileDescriptor, int reqWidth, int reqHeight) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

    int imageHeight = options.outHeight;
    int imageWidth = options.outWidth;

    int scale = 1;
    if (imageHeight > reqHeight || imageWidth > reqWidth) {

      final int halfHeight = imageHeight / 2;
      final int halfWidth = imageWidth / 2;

      while (halfHeight / scale > reqHeight && halfWidth / scale > reqWidth) scale *= 2;

      long pixelsInit = imageWidth * imageHeight / (scale * scale);
      long pixelsMax = reqWidth * reqHeight * 2;
      while (pixelsInit > pixelsMax) {
        scale *= 2;
        pixelsInit /= 4;
      }
    }
    options.inSampleSize = scale;
    options.inJustDecodeBounds = false;

    return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
  }

  /** Get an MD5 hex dump of the name, or its hash code if MD5 is unavailable */
  public static String md5Hex(String name) {

    String md5 = null;
    try {

      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(name.getBytes());

      byte[] digest = messageDigest.digest();
      StringBuilder hexString = new StringBuilder();
      for (int i = 0; i < digest.length; ++i) {

        // The 0xFF mask stops sign extension, and single digits get a leading '0', so each byte
        // yields two hex chars and the result has 32.
        String hex = Integer.toHexString(0xFF & digest[i]);
        if (hex.length() == 1) hexString.append('0');
        hexString.append(hex);
      }
      md5 = hexString.toString();
    } catch (NoSuchAlgorithmException e) {

      // The fallback is a decimal hash code, which may be negative.
      md5 = String.valueOf(name.hashCode());
    }

    return md5;
  }

  public class ThumbnailLoaderTask extends AsyncTask<File, Integer, Void> {

    @Override
    public Void doInBackground(File... files) {

      synchronized (lock) {

        File thumbnailDir = files[0];
        try {

          // The size limit is 10 * 1024 * 1024 = 10485760 bytes. On IOException diskCache stays
          // null, but loading still turns false.
          diskCache = DiskCache.open(thumbnailDir, 1, 1, 10 * 1024 * 1024);
        } catch (IOException e) {

          e.printStackTrace();
        }

        loading = false;
        lock.notifyAll();
      }
      return null;
    }
  }
}
