// Stand-in for the Firebase components copy bundled with the SDK (package components): a type, the
// types it depends on and the factory that makes it.
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<T> type;
    public final List<Dependency> dependencies;
    public final ComponentFactory<T> factory;

    public Component(Class<T> type, List<Dependency> dependencies, ComponentFactory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        public final Class<T> type;
        public final List<Dependency> dependencies = new ArrayList<>();
        public ComponentFactory<T> factory;

        public Builder(Class<T> type) {
            this.type = type;
        }

        /**
         * Adds with no checks; Firebase's Builder.add rejects null and a dependency on a type the
         * component itself provides.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(type, Collections.unmodifiableList(new ArrayList<>(dependencies)), factory);
        }
    }
}
