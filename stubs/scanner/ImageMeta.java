// Stand-in for the image metadata of the ML Kit copy bundled with the SDK (package scanner): the size
// of a scanned image.
package scanner;

public final class ImageMeta {
    public final int width;
    public final int height;

    public ImageMeta(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
