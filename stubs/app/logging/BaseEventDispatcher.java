// Stand-in for the data-transport copy bundled with the SDK (package app.logging): a batch of log
// requests.
package app.logging;

import java.util.List;

public abstract class BaseEventDispatcher {
    public abstract List<PlayerController> getLogRequests();
}
