/*
 * Lifecycle stages, used as keys when registering observers, such as ON_DESTROY.
 */
package app.lifecycle;

public enum LifecycleEvent {
  ON_CREATE,
  ON_START,
  ON_RESUME,
  ON_PAUSE,
  ON_STOP,
  ON_DESTROY;

  LifecycleEvent() {}
}
