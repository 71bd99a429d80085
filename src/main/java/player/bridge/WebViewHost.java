package player.bridge;

import androidx.annotation.NonNull;

/**
 * Defines a structure for sending commands to the WebView.
 */
public final class WebViewHost implements BridgeTarget {
    /**
     * The evaluator JsBridge uses when answering JavaScript callbacks.
     */
    public final androidx.activity.result.c_2 evaluator;

    public WebViewHost(@NonNull ScriptExecutor evaluator) {
        this.evaluator = evaluator;
    }
}
