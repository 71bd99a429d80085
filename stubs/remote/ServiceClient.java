// Stand-in for a service client of the Play services copy bundled with the SDK (package remote).
package remote;

import client.BaseClient;

public class ServiceClient extends BaseClient {
}
