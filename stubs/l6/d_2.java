// Stand-in for the event store of Google's data transport runtime, copied into the SDK under this R8
// name (no registry serves the copy): cleanUp drops the stored events that are too old and gives
// how many it dropped.
package l6;

public interface d_2 {
    int cleanUp();
}
