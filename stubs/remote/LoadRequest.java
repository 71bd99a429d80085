// Stand-in for the Cast framework's load request (not served; package remote): the media and options
// to load on the receiver.
package remote;

import castmedia.LoadOptions;

public final class LoadRequest extends RemoteRequest {
    public final LoadOptions options;

    public LoadRequest(RemoteClient client, LoadOptions options) {
        super(client);
        this.options = options;
    }
}
