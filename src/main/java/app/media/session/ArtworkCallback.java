package app.media.session;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import app.image.ImageLoader;

public final class ArtworkCallback
  implements ImageLoader.Listener
{
  public final MediaSessionController state;
  
  public ArtworkCallback(MediaSessionController controller)
  {
    this.state = controller;
  }
  
  @Override
  public final void onArtworkLoaded(Bitmap bitmap)
  {
    MediaSessionController controller = this.state;
    // Without a media session there is nothing to update, so the loaded bitmap is dropped.
    if (controller.mediaSession == null) {
      return;
    }
    // The builder starts from the session's current metadata, so only the art entry changes when
    // it is republished.
    MediaMetadataCompat.b_2 metadataBuilder = controller.factory.getMetadataBuilder(controller.mediaSession.session.b.a());
    metadataBuilder.a("android.media.metadata.ART", bitmap);
    controller.mediaSession.session.f(new MediaMetadataCompat(metadataBuilder.a));
  }
}
