// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a task that calls a static method found by name
// through reflection and stores what it returns in the collector's builder; method stays null when
// the class or method cannot be found.
package app.keyset;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveTask {
    public final ReflectionHost host;
    public final SignalCollector collector;
    public final MessageBuilder builder;
    public final int operator;
    public final int signal;
    public Method method;

    public ReflectiveTask(ReflectionHost host, String className, String methodName, SignalCollector collector, int operator, int signal) {
        this.host = host;
        this.collector = collector;
        this.builder = collector.builder;
        this.operator = operator;
        this.signal = signal;
        try {
            for (Method m : Class.forName(className).getDeclaredMethods()) {
                if (m.getName().equals(methodName)) {
                    this.method = m;
                    break;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            this.method = null;
        }
    }

    public abstract void applyLongFlag() throws IllegalAccessException, InvocationTargetException;
}
