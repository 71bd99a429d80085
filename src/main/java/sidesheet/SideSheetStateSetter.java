package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import m0.z_2;

import n0.j_2;

/**
 * Accessibility action that moves the side sheet to the target state. When the sheet view
 * is available, the change is made by a {@link SideSheetStateRunnable}, which is posted to
 * the view if its parent is waiting for a layout and the view is attached.
 */
public final class SideSheetStateSetter implements j_2 {

  public final SideSheetBehavior sheet;
  public final int targetState;

  public SideSheetStateSetter(SideSheetBehavior sheet, int targetState) {
    this.sheet = sheet;
    this.targetState = targetState;
  }

  @Override
  public final boolean a(View v) {
    // States 1 and 2 may only be reached through the behavior itself
    if (targetState == 1 || targetState == 2) {
      throw new IllegalArgumentException("STATE_"
          + (targetState == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
    // With no held view, or a cleared reference, the state goes to sheet.s at once.
    if (sheet.o == null || sheet.o.get() == null) {
      sheet.s(targetState);
      return true;
    }
    View sheetView = (View) sheet.o.get();
    Runnable runnable = new SideSheetStateRunnable(sheet, targetState);

    // Posting runs the change after the pending layout pass; otherwise it runs now, on the calling
    // thread.
    boolean isLayoutPending = sheetView.getParent() != null && sheetView.getParent().isLayoutRequested() && z_2.g_2.b(sheetView);
    if (isLayoutPending) {
      sheetView.post(runnable);
    } else {
      runnable.run();
    }
    // Every allowed state reports handled; states 1 and 2 throw instead of returning.
    return true;
  }
}
