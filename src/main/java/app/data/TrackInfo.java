/*
 * Immutable record of four strings (id, title, url and type), set once by the constructor and read
 * through public fields.
 */
package app.data;

public final class TrackInfo {
    public final String id;
    public final String title;
    public final String url;
    public final String type;

    public TrackInfo(String id, String title, String url, String type) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.type = type;
    }

}
