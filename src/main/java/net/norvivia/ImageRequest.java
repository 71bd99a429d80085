/*
 * Volley GET request that decodes the response body into a Bitmap and hands it to a listener. It
 * uses LOW priority and a retry policy of a 1000 ms timeout, 2 retries and a backoff multiplier of
 * 2. The only constructor sets both size limits to 0 and the config to null, so doParse always
 * takes the full-size decode branch. Decoding runs under a lock shared by every instance, so only
 * one image is decoded at a time.
 */
package net.norvivia;

import com.android.volley.toolbox.HttpHeaderParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;


import com.android.volley.NetworkResponse;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.ParseError;
import com.android.volley.DefaultRetryPolicy;

public final class ImageRequest extends Request {
    /**
     * Static, so it serialises decoding across all ImageRequest objects.
     */
    public static final Object DECODE_LOCK;

    /**
     * Guards reads of listener in deliverResponse.
     */
    public final Object listenerLock;
    public Response.Listener<Bitmap> listener;
    public final Bitmap.Config preferredConfig;
    public final int maxWidth;
    public final int maxHeight;
    public final ImageView.ScaleType scaleType;

    static {
        DECODE_LOCK = new Object();
    }

    public ImageRequest(String url, Response.Listener<Bitmap> listener, ImageView.ScaleType scaleType, Response.ErrorListener errorListener) {
        // 0 is GET in Volley's method codes.
        super(0, url, errorListener);
        this.listenerLock = new Object();
        this.setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0f));
        this.listener = listener;
        this.preferredConfig = null;
        this.maxWidth = 0;
        this.maxHeight = 0;
        this.scaleType = scaleType;
    }

    @Override
    public final Priority getPriority() {
        return Priority.LOW;
    }

    /**
     * Returns one side of the target size. The first two arguments are the limits for that side
     * and the other side, and the next two are the actual sizes in the same order. Example: limits
     * 0 and 100 on an image 400 by 200 give 100/200*400 = 200.
     */
    public static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary, ImageView.ScaleType scaleType) {
        if (maxPrimary == 0 && maxSecondary == 0) {
            return actualPrimary;
        }
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (maxPrimary == 0) {
                return actualPrimary;
            }
            return maxPrimary;
        } else if (maxPrimary == 0) {
            return (int) (((double) maxSecondary / (double) actualSecondary) * ((double) actualPrimary));
        } else {
            if (maxSecondary == 0) {
                return maxPrimary;
            }
            // Secondary over primary. Example: limits 100 by 100 on 400 by 200 give a ratio of
            // 0.5.
            double ratio = ((double) actualSecondary) / ((double) actualPrimary);
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                // For a crop the other side must fill its limit, so this side grows. With 100*0.5
                // = 50 < 100 it returns 100/0.5 = 200.
                if (((double) maxPrimary) * ratio < maxSecondary) {
                    return (int) (((double) maxSecondary) / ratio);
                }
                return maxPrimary;
            }
            // For other modes this side shrinks so the other side fits. For 200 by 400 within 100
            // by 100, ratio 2 and 200 > 100 give 100/2 = 50.
            if (((double) maxPrimary) * ratio > maxSecondary) {
                return (int) (((double) maxSecondary) / ratio);
            }
        }
        return maxPrimary;
    }

    @Override
    public final void deliverResponse(Object response) {
        Bitmap response2 = (Bitmap)response;
        Response.Listener<Bitmap> listener;
        synchronized(listenerLock) {
            listener = this.listener;
        }
        // A null listener means the result is dropped without a call.
        if(listener != null)
            listener.onResponse(response2);
    }

    @Override
    public final Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Response<Bitmap> result;
        synchronized(DECODE_LOCK) {
            try {
                result = doParse(response);
            } catch (OutOfMemoryError memoryError) {
                VolleyLog.e("Caught OOM for %d byte image, url=%s", new Object[]{response.data.length, getUrl()});
                ParseError parseError = new ParseError(memoryError);
                return Response.error(parseError);
            }
        }
        return result;
    }

    public final Response<Bitmap> doParse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        if (maxWidth == 0 && maxHeight == 0) {
            // With no size limits the whole image is decoded at full size, and a null config
            // leaves the choice of config to the decoder.
            options.inPreferredConfig = preferredConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else {
            // A bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;
            int desiredWidth = getResizedDimension(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
            int desiredHeight = getResizedDimension(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);
            options.inJustDecodeBounds = false;
            // The smaller shrink factor, so neither side is subsampled below its target. Example:
            // 1000 by 800 to 300 by 200 gives min(3.33, 4) = 3.33, and the loop below stops at a
            // sample size of 2.
            double ratio = Math.min(((double) actualWidth) / ((double) desiredWidth), ((double) actualHeight) / ((double) desiredHeight));
            // Largest power of two not above the ratio
            float n = 1.0f;
            while (true) {
                float in = 2.0f * n;
                if (in<=ratio)
                    n = in;
                else
                    break;
            }
            options.inSampleSize = (int) n;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Subsampling only reaches powers of two, so 1000 by 800 decoded at 2 is 500 by 400
            // and is scaled down again to 300 by 200.
            if (bitmap != null && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
                Bitmap tmp = Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true);
                // Frees the larger bitmap's pixels once the scaled copy exists.
                bitmap.recycle();
                bitmap = tmp;
            }
        }
        // Bytes that are not a decodable image give a null bitmap and become a ParseError.
        if (bitmap == null) {
            ParseError parseError = new ParseError(response);
            return Response.error(parseError);
        }
        // Cache lifetime comes from the response headers.
        Cache.Entry data2 = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(bitmap, data2);
    }
}
