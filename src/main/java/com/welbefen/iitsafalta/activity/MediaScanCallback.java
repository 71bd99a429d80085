/*
 * Receives the result of a media scan. It writes one info line under the tag MediaScan, joining
 * the scanned path and the returned content URI.
 */
package com.welbefen.iitsafalta.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has looked at a video file DownloadVideoTask wrote; it only logs
 * the path and the content URI the scanner gave it (null when the file was not added).
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // String concatenation prints a null uri as the text "null" instead of throwing.
        Log.i("MediaScan", "Scanned " + path + " -> " + uri);
    }
}
