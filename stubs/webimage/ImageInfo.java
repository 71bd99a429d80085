// Stand-in for the Cast framework's web image (not served; package webimage): an image address and
// its size, 0 when unknown.
package webimage;

import android.net.Uri;

public final class ImageInfo {
    public final int width;
    public final int height;
    public final Uri url;

    public ImageInfo(int width, int height, Uri url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }
}
