// Stand-in for the copy of androidx.webkit's WebViewAssetLoader bundled with the video-player SDK
// (package assets; no registry serves the copy): serves requests whose authority and path prefix a
// matcher names from that matcher's handler. The player's web assets are not in this build, so the
// assets handler finds none.
package assets;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AssetLoader {
    public final List<PathMatcher> matchers;

    public AssetLoader(List<PathMatcher> matchers) {
        this.matchers = matchers;
    }

    /** Answers a request path with a response, or null when it has none. */
    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    /** The requests of one authority under one path prefix, over https only. */
    public static final class PathMatcher {
        /**
         * Fixed to false here; WebViewAssetLoader lets setHttpAllowed turn http on.
         */
        public final boolean httpEnabled = false;
        public final String authority;
        public final String path;
        public final PathHandler handler;

        /**
         * No slash check here; the library refuses a path that does not start and end with '/'.
         */
        public PathMatcher(String authority, String path, PathHandler handler) {
            this.authority = authority;
            this.path = path;
            this.handler = handler;
        }
    }

    /** Serves the app's assets. */
    public static final class AssetsPathHandler implements PathHandler {
        public final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                InputStream stream = context.getAssets().open(path);
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return new WebResourceResponse(mimeType, null, stream);
            } catch (IOException e) {
                // Gives null here; the library returns an empty response.
                return null;
            }
        }
    }
}
