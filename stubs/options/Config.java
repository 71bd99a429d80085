// Stand-in for the ML Kit options copy bundled with the SDK (package options): a configuration that
// is only held, never read.
package options;

public class Config {
}
