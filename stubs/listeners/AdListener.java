// Stand-in for the type of the static that storage.VolumeEventType holds (a copy of data transport
// code no registry serves).
package listeners;

public interface AdListener {
}
