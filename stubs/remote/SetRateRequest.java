// Stand-in for the Cast framework's playback-rate request (not served; package remote): 1.0 is normal
// speed.
package remote;

public final class SetRateRequest extends RemoteRequest {
    public final double rate;

    public SetRateRequest(RemoteClient client, double rate) {
        super(client);
        this.rate = rate;
    }
}
