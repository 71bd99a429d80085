/*
 * Calls a method of a class by name through reflection, with its access check turned off.
 */
package androidx.media3.exoplayer.drm;

import java.lang.reflect.Method;

/**
 * Runs a library's own lambda body that R8 merged into the holder classes here. Those bodies are
 * private (or are reached only through protected members) in the served media3 and exoplayer2
 * jars, so the holders call them by name.
 */
public final class LibraryLambda {
    private LibraryLambda() {
    }

    public static void run(Class<?> owner, String name, Object target, Object... args) {
        // Only methods declared on owner itself are searched, not inherited ones, and the first
        // with that name is invoked whatever its parameters, so overloads are not told apart.
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                try {
                    method.setAccessible(true);
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
        throw new IllegalStateException(owner.getName() + " has no " + name);
    }
}
