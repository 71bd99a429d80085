// Stand-in for the Firebase components copy bundled with the SDK (package components): makes a
// component's instance from the runtime that holds its dependencies.
package components;

public interface ComponentFactory<T> {
    T create(ComponentRuntime runtime);
}
