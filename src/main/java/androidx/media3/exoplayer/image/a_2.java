/*
 * Gathers several unrelated one-method callbacks in one class, and the int given to the
 * constructor changes the result only in fromBundle. It reports the app's target SDK level as
 * text, builds cache keys with the library default, joins cursor blobs into one array, decodes
 * image bytes into a Bitmap, and tells a DRM event dispatcher that keys were restored. No state is
 * shared between these methods beyond that int.
 */
package androidx.media3.exoplayer.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.media3.datasource.BitmapUtil;

import listeners.AdListener;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;

import platform.LibraryVersion;

import java.io.IOException;
import java.util.ArrayList;

import storage.VolumeEventType;

public final class a_2 implements BitmapFactoryImageDecoder.BitmapDecoder, VolumeEventType.Function, Bundleable.Creator, Consumer, CacheKeyFactory, LibraryVersion.Extractor {
    /**
     * Read only by fromBundle; the other methods behave the same for any value.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo gives an empty string rather than a null return or an
        // exception.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    // Concatenates the blob in the first column of every row.
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor)obj;
        AdListener adListener = VolumeEventType.adListener;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The first pass only collects the blobs and sums their lengths, so the result can be
        // allocated once at its exact size. For example, blobs of 3 and 5 bytes give an 8-byte
        // array. A cursor with no rows gives a zero-length array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i = i + blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[])arrayList.get(i3);
            // i2 is the write offset. In the 3-and-5 example the second blob starts at offset 3.
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override
    public Bitmap decode(byte[] bArr, int i) throws ImageDecoderException {
        try {
            // IOException is wrapped so that callers of decode only have to handle
            // ImageDecoderException.
            return BitmapUtil.decode(bArr, i, null);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher)obj).drmKeysRestored();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Only the value 2 yields a Timeline.Period. Any other value, including 0 or negative
        // values, falls through to TrackGroup.
        switch (this.a) {
            case 2:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            default:
                return TrackGroup.CREATOR.fromBundle(bundle);
        }
    }
}
