// Stand-in for the video-player SDK's pair of cast player and cast session controller (missing from
// the tree), built only when the Chromecast module is present: whether a cast session is on.
package casting;

import app.cast.bridge.CastController;
import app.cast.bridge.CastPlayer;

public final class CastHolder {
    public final CastPlayer player;
    public final CastController controller;

    public CastHolder(CastPlayer player, CastController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isCastAvailable() {
        return player.player.getSessionManager().getCurrentSession() != null;
    }
}
