/*
 * Serves the player page's WebView: after each page load it injects a setup script and then tells
 * every page-load listener. Requests whose scheme, host and path match one of the asset loader's
 * matchers are answered by that matcher's handler instead of the network, and navigations the page
 * attempts are handed to the system as a browsable Intent rather than loaded in the view.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.dalvidex.CallbackHub;

import app.metrics.TimingListener;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import assets.AssetLoader;

public final class PlayerWebViewClient extends WebViewClient {
    /**
     * The copy-on-write set allows listeners to be added while a notification loop runs; the
     * constructor may store a null timing listener, which the loop skips.
     */
    public final CopyOnWriteArraySet<PageLoadListener> pageListeners;
    public final Context context;
    public final AssetLoader localResources;

    /**
     * Created on the first intercepted navigation and reused after that.
     */
    public CallbackHub intentLauncher;
    /**
     * Read at each page finish, so a new value applies from the next load.
     */
    public String licenseScript;

    public PlayerWebViewClient(
            Context context,
            AssetLoader localResources,
            TimingListener pageLoadTiming,
            String licenseScript) {
        new HashSet<>();
        this.context = context;
        this.localResources = localResources;

        this.pageListeners = new CopyOnWriteArraySet<>();
        this.pageListeners.add(pageLoadTiming);

        this.licenseScript = licenseScript;
    }

    /**
     * licenseScript fills the %s inside the internal plugin callback, so it runs after
     * playerInstance is set to the internal API; a null value is inserted as the text null. The
     * script also reports edition, token and expiration to InitializationHandler, with -1 when
     * there is no expiration.
     */
    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url) {
        // inject licensing script.
        String license = String.format(
                "var licenseInfo = {};"
                        + "licenseInfo.key = new jwplayer.utils.key(jwplayer.key);"
                        + "licenseInfo.edition = licenseInfo.key.edition();"
                        + "if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){"
                        + "   jwplayer.key = 'INVALID_KEY';"
                        + "}"
                        + "licenseInfo.token = licenseInfo.key.token();"
                        + "licenseInfo.expiration = licenseInfo.key.expiration();"
                        + "licenseInfo.expiration = licenseInfo.expiration == null ? -1 : "
                        + "licenseInfo.expiration.getTime();"

                        + "InitializationHandler.storeKeyInformation(licenseInfo.edition, "
                        + "licenseInfo.token, "
                        + "licenseInfo.expiration);"

                        + "InitializationHandler.storeWebplayerVersion(jwplayer.version);"

                        + "var playerInstance = jwplayer(\"container\");"
                        + "Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);"
                        + "playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);"
                        + "playerInstance.registerPlugin('internal', '8.0', "
                        + "function(internalPlayerApi) {"
                        + "    playerInstance = internalPlayerApi;"
                        + "  %s "
                        + "});"

                        + "var sharingPlugin = null;"
                        + "var relatedPlugin = null;",
                        licenseScript);

        view.evaluateJavascript(license, null);

        for (PageLoadListener l : this.pageListeners) {
            if (l != null) {
                l.onPageLoaded(view);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;

        request.getUrl().toString();

        // serve requests that match a local path handler
        Uri url = request.getUrl();
        for (AssetLoader.PathMatcher matcher : localResources.matchers) {
            AssetLoader.PathHandler pathHandler = null;
            // A matcher applies only to http or https, accepts plain http only when httpEnabled is
            // set, and needs an exact authority match and a path starting with its prefix.
            if ((!url.getScheme().equals("http") || matcher.httpEnabled)
                    && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                    && url.getAuthority().equals(matcher.authority)
                    && url.getPath().startsWith(matcher.path)) {
                pathHandler = matcher.handler;
            }
            if (pathHandler == null) {
                continue;
            }
            // replaceFirst reads the prefix as a regular expression and removes its first match,
            // so prefix /assets/ turns /assets/js/a.js into js/a.js; a null response moves on to
            // the next matcher.
            response = pathHandler.handle(url.getPath().replaceFirst(matcher.path, ""));
            if (response != null) {
                break;
            }
        }

        request.getUrl().toString();

        if (response != null) {
            return response;
        }

        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Opens the url as a browsable Intent instead of loading it in the WebView.
     *
     * @param webView The WebView that was asked to load the url
     * @param url     The url to open
     * @return always true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (intentLauncher == null) {
            this.intentLauncher = new CallbackHub(context, 7);
        }

        try {
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // With the browsable category and no component or selector, the system picks the
            // target from action, data and categories alone, never from a component named in the
            // url.
            intent.setComponent(null);
            intent.setSelector(null);
            ((Context) intentLauncher.target).startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity for URI: " + e.getMessage());
        }

        // Parse and launch failures are only logged, and true is still returned so the WebView
        // never loads the url itself.
        return true;
    }

    public interface PageLoadListener {
      public void onPageLoaded(WebView view);
    }
}
