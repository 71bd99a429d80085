// Stand-in for the Cast framework's launch options (not served; obfuscated as w6.g_2): the defaults.
package w6;

/**
 * No fields here, unlike the Cast framework's launch options, which carry relaunch and language
 * settings.
 */
public final class g_2 {
}
