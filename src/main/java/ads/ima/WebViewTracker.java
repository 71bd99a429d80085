/*
 * Watches one ViewGroup's children and keeps a reference to the most recently added WebView,
 * clearing it when that view is removed; when viewFlags is 16, each added WebView also gets a
 * software layer.
 */
package ads.ima;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewTracker implements ViewGroup.OnHierarchyChangeListener {
    public final ViewGroup parent;
    public WebView webView;
    public final int viewFlags;

    public WebViewTracker(ViewGroup parent, int viewFlags) {
        this.parent = parent;
        this.viewFlags = viewFlags;
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener set before.
        parent.setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof WebView) {
            if (viewFlags == 16) {
                // Forces a software layer on the added WebView.
                child.setLayerType(1, null);
            }
            webView = (WebView) child;
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removing any other child leaves the reference in place.
        if (child == webView) webView = null;
    }
}
