// Stand-in for the video-player SDK's ad position mapping (missing from the tree): turns the
// player's ad position (1 pre-roll, 2 mid-roll, 3 post-roll, as the ad events carry it) into the
// OM SDK's position. Other values have no OM SDK position and give null.
package ads.omsdk;

import com.iab.omid.library.jwplayer.b.a.d_2;

public final class PositionMapper {
    private PositionMapper() {
    }

    public static d_2 toOmidPosition(int adPosition) {
        switch (adPosition) {
            case 1:
                return d_2.PREROLL;
            case 2:
                return d_2.MIDROLL;
            case 3:
                return d_2.POSTROLL;
            default:
                return null;
        }
    }
}
