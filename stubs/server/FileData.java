// Stand-in for the app's backend (a stub server written from the app's requests): an uploaded
// file as the store keeps it and serves it back.
package server;

/** The bytes of one uploaded file part, with the name and type it came with. */
public final class FileData {
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public FileData(String fileName, String contentType, byte[] bytes) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
