/*
 * Observer for the resume lifecycle stage, also typed as an AdListener.
 */
package app.lifecycle;

public interface ResumeObserver extends AdListener {
  void onResume();
}
