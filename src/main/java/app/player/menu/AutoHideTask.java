/*
 * Runnable that asks the presenter's controller to schedule a hide, clears its hovered flag, then
 * sets controlsVisible2 to true.
 */
package app.player.menu;

public final class AutoHideTask implements Runnable {

    public final AutoHidePresenter presenter;

    public AutoHideTask(AutoHidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.controls.scheduleHide();
        this.presenter.controls.setHovered(false);
        this.presenter.controlsVisible2.setValue(true);
    }
}
