/*
 * Observer for the destroy lifecycle stage, typed as an AdListener.
 */
package app.lifecycle;

public interface DestroyObserver extends AdListener {
  void onDestroy();
}
