/*
 * Calls a static method through reflection, passing the host context and the enabled flag captured
 * at construction. The long result is then written into the shared SignalsMessage builder.
 */
package app.keyset;

import java.lang.reflect.InvocationTargetException;

/**
 * Task that invokes a reflectively loaded method and stores the returned long in the shared builder.
 */
public final class ReflectiveLongTask extends ReflectiveTask {
  public final boolean enabled;

  public ReflectiveLongTask(ReflectionHost reflector, SignalCollector ccmcList, int operator) {
    super(reflector, "", "", ccmcList, operator, 61);
    this.enabled = reflector.config.enabled;
  }

  @Override
  public final void applyLongFlag() throws IllegalAccessException, InvocationTargetException {
    final long value = (Long) method.invoke(null, host.context, enabled);
    // The write happens under the builder's lock. A builder already marked built is copied and
    // unmarked before the write, so the built instance is not edited in place.
    synchronized (this.builder) {
      MessageBuilder builder = this.builder;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsMessage.setValue((SignalsMessage) builder.instance, value);
    }
  }
}
