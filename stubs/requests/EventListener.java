// Stand-in for a Play services internal bundled with the SDK's Cast code (package requests): makes
// the request for some data.
package requests;

public interface EventListener {
    RequestBuilder createRequest(RequestData data);
}
