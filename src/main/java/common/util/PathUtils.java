package common.util;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Small shared helpers for inflating rows, building strings and reading cursor columns.
 */
public class PathUtils {

    /**
     * Inflates a layout with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends both parts, e.g. a separator and a folder name, and returns the whole path.
     */
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Stores the int of column {@code columnIndex} under {@code key}, then returns the index of
     * {@code nextColumn}, so a row can be read column after column.
     */
    public static int storeAndGetColumn(Cursor cursor, int columnIndex, HashMap<String, Integer> map, String key, String nextColumn) {
        map.put(key, cursor.getInt(columnIndex));
        return cursor.getColumnIndexOrThrow(nextColumn);
    }
}
