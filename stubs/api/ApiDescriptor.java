// Stand-in for an API descriptor of the Play services copy bundled with the SDK (package api).
package api;

public final class ApiDescriptor {
}
