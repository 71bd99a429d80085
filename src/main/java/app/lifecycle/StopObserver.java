/*
 * Observer for the stop lifecycle stage, also typed as an AdListener.
 */
package app.lifecycle;

public interface StopObserver extends AdListener {
  void onStop();
}
