/*
 * Runs a script posted by ScriptExecutor on the main looper, evaluating it in that executor's
 * WebView.
 */
package player.bridge;

public final class ScriptRunnable implements Runnable {
    public final ScriptExecutor scriptSender;
    public final String script;

    @Override
    public final void run() {
        ScriptExecutor executor = this.scriptSender;
        String str = this.script;
        // The null callback discards the script's result.
        executor.webView.evaluateJavascript(str, null);
    }

    public ScriptRunnable(ScriptExecutor executor, boolean z, String str) {
        this.scriptSender = executor;
        this.script = str;
    }
}
