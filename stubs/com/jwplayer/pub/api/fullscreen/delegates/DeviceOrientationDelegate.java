// Stand-in for the video-player SDK's device-orientation delegate of fullscreen (missing from the
// tree). The fullscreen holder only keeps it. Minimal version for the player UI (owner: sdk-player).
package com.jwplayer.pub.api.fullscreen.delegates;

public class DeviceOrientationDelegate {
}
