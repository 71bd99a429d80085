package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Reads sheet.o again when run, because a posted run may happen later; a cleared view makes it do
 * nothing.
 */
public final class SideSheetStateRunnable implements Runnable {

  public final SideSheetBehavior sheet;
  public final int targetState;

  public SideSheetStateRunnable(SideSheetBehavior sheet, int targetState) {
    this.sheet = sheet;
    this.targetState = targetState;
  }

  @Override
  public final void run() {
    View sheetView = (View) sheet.o.get();
    if (sheetView != null) {
      sheet.t(sheetView, targetState, false);
    }
  }
}
