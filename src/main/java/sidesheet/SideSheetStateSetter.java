package sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Accessibility action that moves the side sheet to the target state. When the sheet view
 * is available, the change is made by a {@link SideSheetStateRunnable}, which is posted to
 * the view if its parent is waiting for a layout and the view is attached.
 */
public final class SideSheetStateSetter implements AccessibilityViewCommand {

  public final SideSheetBehavior sheet;
  public final int targetState;

  public SideSheetStateSetter(SideSheetBehavior sheet, int targetState) {
    this.sheet = sheet;
    this.targetState = targetState;
  }

  @Override
  public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
    // States 1 and 2 may only be reached through the behavior itself
    if (targetState == 1 || targetState == 2) {
      throw new IllegalArgumentException("STATE_"
          + (targetState == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
    // With no sheet view to act on, the state goes to sheet.setState at once.
    if (v == null) {
      sheet.setState(targetState);
      return true;
    }
    View sheetView = v;
    Runnable runnable = new SideSheetStateRunnable(sheet, targetState);

    // Posting runs the change after the pending layout pass; otherwise it runs now, on the calling
    // thread.
    boolean isLayoutPending = sheetView.getParent() != null && sheetView.getParent().isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView);
    if (isLayoutPending) {
      sheetView.post(runnable);
    } else {
      runnable.run();
    }
    // Every allowed state reports handled; states 1 and 2 throw instead of returning.
    return true;
  }
}
