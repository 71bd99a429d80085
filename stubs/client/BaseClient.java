// Stand-in for the client base of the Play services copy bundled with the SDK (package client): the
// service it is bound to.
package client;

public class BaseClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
