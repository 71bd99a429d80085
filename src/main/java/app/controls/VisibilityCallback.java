/*
 * Callback that receives a single visible-or-hidden flag when visibility changes.
 */
package app.controls;

public interface VisibilityCallback {
  void onVisibilityChanged(boolean visible);
}
