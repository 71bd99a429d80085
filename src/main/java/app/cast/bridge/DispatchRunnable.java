/*
 * Applies a boolean to target, with kind choosing how: 0 reports it to CastController as the
 * backgrounded flag, and any other kind sets a BaseMenu's visibility.
 */
package app.cast.bridge;

import ads.PlayerEvent;

import app.player.menu.BaseMenu;

public final class DispatchRunnable implements Runnable {
    public final PlayerEvent target;
    public final boolean flag;
    public final int kind;

    public DispatchRunnable(PlayerEvent target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CastController.notifyBackgrounded((CastController) target, flag);
                break;
            default:
                BaseMenu menu = (BaseMenu) target;
                boolean visible = flag;
                // A null menu is skipped, while kind 0 passes a null target on without a check.
                if (menu != null) {
                    menu.setVisible(visible);
                }
                break;
        }
    }
}
