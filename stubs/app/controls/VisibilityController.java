// Stand-in for the video-player SDK's interface of the controls' show/hide controller (missing from
// the tree): AutoHideController implements it and the view models hold it under this type.
package app.controls;

public interface VisibilityController {
}
