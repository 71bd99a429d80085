// Stand-in for Firebase's provider type, copied into the SDK under this name (no registry serves
// the copy): a value supplied on demand.
package inject;

public interface Provider<T> {
    T get();
}
