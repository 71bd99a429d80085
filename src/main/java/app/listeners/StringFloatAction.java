package app.listeners;

/**
 * Passes the stored string, together with 0, to the given object's {@code d}.
 */
public final class StringFloatAction extends ef.a_2 {
    public final String value;

    public StringFloatAction(String value) {
        super();
        this.value = value;
    }

    @Override
    public void a(df.e editor) {
        // The float argument is always 0, whatever the stored string.
        editor.d(value, 0.0f);
    }
}
