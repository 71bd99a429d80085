// Stand-in for the Cast framework's queue options of a media load (not served; package castmedia):
// made from a repeat mode, or copied from other options.
package castmedia;

public final class QueueOptions {
    public final int repeatMode;

    public QueueOptions(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public QueueOptions(QueueOptions other) {
        this.repeatMode = other.repeatMode;
    }
}
