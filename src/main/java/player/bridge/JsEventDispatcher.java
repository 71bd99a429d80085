package player.bridge;

import androidx.annotation.NonNull;

/**
 * This class behaves like a facade for {@link ScriptExecutor} and {@link WebViewHost} classes.
 * <p>
 * Whenever there is a need for triggering an event in JS it propagates the call to the WebView layer
 * which evaluates the received JS command on its turn.
 */
public final class JsEventDispatcher implements EventTrigger {

    public final androidx.activity.result.c_2 evaluator;
    public final BridgeTarget jsTarget;

    public JsEventDispatcher(@NonNull ScriptExecutor evaluator, @NonNull WebViewHost jsTarget) {
        this.evaluator = evaluator;
        this.jsTarget = jsTarget;
    }

    public void triggerEvent(@NonNull String name, @NonNull String json) {
        // Each argument is inserted verbatim, so name and json must already be valid JavaScript,
        // e.g. a quoted string literal and an object literal.
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s);", name, json);
        evaluator.e(script, true, true);
    }

    public void triggerEventWithArg(@NonNull String name, @NonNull String str, @NonNull String json) {
        // Same as triggerEvent with one extra argument placed between name and json.
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", name, str, json);
        evaluator.e(script, true, true);
    }

    public void triggerEventWithArgs(@NonNull String name, @NonNull String str1, @NonNull String str2, @NonNull String json) {
        // Arguments appear in the script in parameter order, with json last.
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", name, str1, str2, json);
        evaluator.e(script, true, true);
    }

    public void triggerEventWithManyArgs(@NonNull String name, @NonNull String str1, @NonNull String str2, @NonNull String str3, @NonNull String json) {
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", name, str1, str2, str3, json);
        evaluator.e(script, true, true);
    }
}
