// Stand-in for the Firebase encoders copy (package encoders): a field's name and its annotations,
// keyed by annotation type.
package encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> annotations;

    /**
     * Public here, whereas Firebase builds descriptors only through of() or builder().
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
