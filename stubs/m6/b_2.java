// Stand-in for the synchronization guard of Google's data transport runtime, copied into the SDK
// under this R8 name (no registry serves the copy): only its critical section, a unit of work run
// while the guard is held.
package m6;

public final class b_2 {
    private b_2() {
    }

    public interface a_2<T> {
        T a();
    }
}
