package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles the sheet in the target state when run, through setState: the served behavior keeps its
 * view and startSettling private. setState settles the view the behavior holds at run time, or only
 * records the state when it holds none.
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
    sheet.setState(targetState);
  }
}
