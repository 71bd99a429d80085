/*
 * Only when canSwipeDismissView accepts the child does perform move and fade it and return true; a
 * refused child is left as it is and false is returned, so the action counts as unhandled.
 */
package swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissDirection;

/**
 * Accessibility action that dismisses a view by shifting it sideways by its own width
 * and hiding it.
 */
public final class SwipeDismissAnimator implements AccessibilityViewCommand {

  public final SwipeDismissBehavior behavior;

  public SwipeDismissAnimator(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
    if (behavior.canSwipeDismissView(child)) {
      boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
      // Moves left when the swipe runs start-to-end in RTL or end-to-start in LTR. For example, a
      // width of 300 gives -300 in those cases and +300 in every other case.
      boolean dismissToLeft =
          (SwipeDismissDirection.of(behavior) == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
              || (SwipeDismissDirection.of(behavior) == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
      int shiftLeft = child.getWidth();
      if (dismissToLeft) {
        shiftLeft = -shiftLeft;
      }
      child.offsetLeftAndRight(shiftLeft);
      // Alpha 0 hides the view visually without changing its visibility or its layout.
      child.setAlpha(0);
      behavior.getClass();
      return true;
    }
    return false;
  }
}
