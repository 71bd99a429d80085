// Stand-in for the Play services logger copy bundled with the SDK (package util): a log tag and the
// prefix put before each message.
package util;

public final class Logger {
    public final String tag;
    public final String prefix;

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
