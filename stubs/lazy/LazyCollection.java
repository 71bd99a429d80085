// Stand-in for Firebase's lazily resolved set of provided values, copied into the SDK under this
// name (no registry serves the copy): providers wait in pending until the set is resolved, then
// their values go to resolved.
package lazy;

import inject.Provider;

import java.util.Set;

public final class LazyCollection {
    public Set<Provider> pending;
    public Set<Object> resolved;
}
