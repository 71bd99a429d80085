// Stand-in for the Firebase components copy bundled with the SDK (package components): a type a
// component needs before it can be built.
package components;

public final class Dependency {
    public final Class<?> type;

    public Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency of(Class<?> type) {
        return new Dependency(type);
    }
}
