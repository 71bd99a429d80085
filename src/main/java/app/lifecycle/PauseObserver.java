/*
 * Observer for the pause lifecycle stage, also typed as an AdListener.
 */
package app.lifecycle;

public interface PauseObserver extends AdListener {
  void onPause();
}
