// Stand-in for an SDK event bridge (missing from the tree), written from its caller
// VolumeOrDebugTask: the host whose listeners are told about the player instance.
package df;

import ef.d_2;

import java.util.List;

public final class h_2 {
    public Host a;

    public interface Host {
        List<d_2> getListeners();

        Object getInstance();
    }
}
