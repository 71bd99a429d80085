/*
 * Observer for the start lifecycle stage, also typed as an AdListener.
 */
package app.lifecycle;

public interface StartObserver extends AdListener {
  void onStart();
}
