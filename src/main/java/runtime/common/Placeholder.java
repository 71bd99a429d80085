/*
 * fail() throws a NullPointerException, since throwing null does that.
 */
package runtime.common;

public final class Placeholder {
    public final void fail() {
        throw null;
    }
}
