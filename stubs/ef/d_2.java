// Stand-in for an SDK public listener (missing from the tree), written from its caller
// VolumeOrDebugTask: told about the player instance.
package ef;

public interface d_2 {
    void b(Object player);
}
