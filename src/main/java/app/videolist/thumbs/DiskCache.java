package app.videolist.thumbs;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Thumbnails kept as files in one directory, one file per key. When the files pass maxSize bytes
 * the least recently written ones are removed.
 */
public class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Creates the directory when it is missing. appVersion and valueCount are kept for the
     * caller's signature; every entry holds one value.
     */
    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        return new DiskCache(directory, maxSize);
    }

    /** The file of an entry, or null when nothing is stored under the key. */
    public synchronized File get(String key) {
        File file = new File(directory, key);
        return file.isFile() ? file : null;
    }

    public synchronized void put(String key, Bitmap bitmap) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(directory, key));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        trim();
    }

    /** Removes the oldest files until the directory fits in maxSize. */
    public void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
