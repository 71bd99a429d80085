// Stand-in for a Play services internal bundled with the SDK's Cast code (package cast): holds the
// request a caption update is waiting on.
package cast;

public class CastSession {
    public Object pendingRequest;
}
