/*
 * Static helpers that ask a uri's content provider for a display name or a stored path, and that
 * reserve a new file under the cache's documents folder.
 */
package app.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

/**
 * Helpers for copying a picked document into the app's cache before it is uploaded.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The display name of a content uri, or the last path segment of any other uri. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every path, including the early return.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // A provider without DISPLAY_NAME gives -1, so the code falls through to the
                    // last path segment.
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        // This is null for a uri with no path segments.
        return uri.getLastPathSegment();
    }

    /** The _data column of the first row the uri and selection give, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // _data column, instead of returning null.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }

    /** The folder under the cache directory that holds the copied documents. */
    public static File getDocumentCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "documents");
        // The mkdirs result is ignored; an existing folder is fine, and a folder that cannot be
        // made makes createFile return null later.
        dir.mkdirs();
        return dir;
    }

    /**
     * A new empty file of that name in the folder; when the name is taken, " (n)" is added before
     * the extension. Null when no name is given or the file cannot be made.
     */
    public static File createFile(File directory, String name) {
        if (name == null) {
            return null;
        }
        File file = new File(directory, name);
        int dot = name.lastIndexOf('.');
        // Because the test is dot > 0, a leading dot stays in the base, so ".nomedia" gets no
        // extension; if "notes.pdf" is taken, the tries are "notes (1).pdf", "notes (2).pdf" and
        // so on.
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(directory, base + " (" + i + ")" + extension);
        }
        try {
            // createNewFile returns false if the name was taken after the exists check, and then
            // the result is null.
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
