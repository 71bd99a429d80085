/*
 * Groups a FullscreenToggle with the device orientation and system UI delegate interfaces in one
 * object; the constructor stores each argument as given, and all three fields stay public and
 * reassignable.
 */
package fullscreen;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

import fullscreen2.FullscreenToggle;

public final class FullscreenDelegates {
  public FullscreenToggle playerHost;
  public DeviceOrientationDelegate orientationDelegate;
  public SystemUiDelegate systemUiDelegate;

  public FullscreenDelegates(FullscreenToggle playerHost, DeviceOrientationDelegate orientationDelegate, SystemUiDelegate systemUiDelegate) {
    this.playerHost = playerHost;
    this.orientationDelegate = orientationDelegate;
    this.systemUiDelegate = systemUiDelegate;
  }
}
