// Stand-in for a Play services internal bundled with the SDK's Cast code (package requests): the data
// of one request.
package requests;

public class RequestData {
}
