/*
 * Turns console errors from known player scripts into playback errors or warnings until the player
 * reports ready, then lets console messages pass straight to the base client. It registers itself
 * for the READY setup event when constructed, and supplies a blank default video poster.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;

import ads.AdError2;

import app.event.dispatch.SetupEventDispatcher;
import app.events.PlaybackEventHandler;
import events.SetupEventType;
import app.events2.ReadyEvent;

import events.PlaybackEventType;

public final class PlayerChromeClient extends WebChromeClient implements ReadyEvent {
  /**
   * Set on READY; from then on console errors are no longer mapped.
   */
  public boolean disposed = false;

  public final PlaybackEventHandler errorReporter;

  public PlayerChromeClient(
      @NonNull SetupEventDispatcher setupEventDispatcher,
      @NonNull PlaybackEventHandler errorReporter) {

    this.errorReporter = errorReporter;

    setupEventDispatcher.addListener(SetupEventType.READY, this);
  }

  @Override
  public void onReady() {
    disposed = true;
  }

  @Override
  public Bitmap getDefaultVideoPoster() {
    // Filled with color 0, which is fully transparent, so the default poster is an invisible 100
    // by 100 image.
    Bitmap result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    new Canvas(result).drawColor(0);
    return result;
  }

  @Override
  public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
    if (disposed) {
      return super.onConsoleMessage(consoleMessage);
    }

    // Only ERROR is acted on; every other level goes straight to the base call.
    switch (consoleMessage.messageLevel()) {
      case TIP:
        break;
      case LOG:
        break;
      case WARNING:
        break;
      case ERROR:
        // Checks run in this order and the first script name found inside the source id wins;
        // unmatched sources report nothing. html5_provider_mobile.js,
        // native-playlistItem-callback.js and native_provider_pool.js dispatch error events
        // 104001, 104009 and 104010, the rest warnings 304002 to 304007, so an error from
        // casting-plugin-sdk.js reports 304003.
        String sourceId = consoleMessage.sourceId();
        if (sourceId.contains("html5_provider_mobile.js")) {
          errorReporter.dispatch(
              PlaybackEventType.ERROR,
              new AdError2(null, "Sorry, the video player failed to load", null,
                  104001));
        } else if (sourceId.contains("casting-provider-sdk.js")) {
          errorReporter.reportWarning(
              304002, "Failed to load a component of the player");
        } else if (sourceId.contains("casting-plugin-sdk.js")) {
          errorReporter.reportWarning(
              304003, "Failed to load a component of the player");
        } else if (sourceId.contains("dai-plugin-sdk.js")) {
          errorReporter.reportWarning(
              304004, "Failed to load a component of the player");
        } else if (sourceId.contains("ima-plugin-sdk.js")) {
          errorReporter.reportWarning(
              304005, "Failed to load a component of the player");
        } else if (sourceId.contains("related.js")) {
          errorReporter.reportWarning(
              304006, "Failed to load a component of the player");
        } else if (sourceId.contains("mobile_workarounds.js")) {
          errorReporter.reportWarning(
              304007, "Failed to load a component of the player");
        } else if (sourceId.contains("native-playlistItem-callback.js")) {
          errorReporter.dispatch(
              PlaybackEventType.ERROR,
              new AdError2(null, "Sorry, the video player failed to load", null,
                  104009));
        } else if (sourceId.contains("native_provider_pool.js")) {
          errorReporter.dispatch(
              PlaybackEventType.ERROR,
              new AdError2(null, "Sorry, the video player failed to load", null, 104010));
        }
        break;
    }

    // Both paths return the base result, so the mapping never changes how the WebView treats the
    // message.
    return super.onConsoleMessage(consoleMessage);
  }
}
