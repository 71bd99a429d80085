// Stand-in for the API descriptors of the Play services copy bundled with the SDK (package remote).
package remote;

import api.ApiDescriptor;

public final class ServiceApis {
    public static final ApiDescriptor api = new ApiDescriptor();
}
