/*
 * Contract for a control that attaches to a view map, hides, and reports visibility.
 */
package app.controls;

public interface ControlsController {
  void attach(ControlsViewMap viewHolder);

  void hide();

  boolean isVisible();
}
