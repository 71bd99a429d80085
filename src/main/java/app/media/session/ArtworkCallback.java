/*
 * Puts a loaded artwork bitmap into the media session's metadata through the controller it was
 * built with. If the controller has no media session yet, the bitmap is ignored.
 */
package app.media.session;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import images.ImageLoader;

public final class ArtworkCallback
  implements ImageLoader.Listener
{
  public final JwMediaSessionController state;
  
  public ArtworkCallback(JwMediaSessionController controller)
  {
    this.state = controller;
  }
  
  @Override
  public final void onArtworkLoaded(Bitmap bitmap)
  {
    JwMediaSessionController controller = this.state;
    if (controller.mediaSession == null) {
      return;
    }
    // The builder comes from the controller's factory, which is given the metadata the session
    // currently reports, so the art is added to that metadata.
    MediaMetadataCompat.Builder metadataBuilder = controller.factory.getMetadataBuilder(controller.mediaSession.mediaSession.getController().getMetadata());
    metadataBuilder.putBitmap("android.media.metadata.ART", bitmap);
    controller.mediaSession.mediaSession.setMetadata(metadataBuilder.build());
  }
}
