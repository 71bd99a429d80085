// Stand-in for the Cast framework's session provider (not served; obfuscated as x6.j_2).
package x6;

/**
 * Empty here, unlike the Cast framework's session provider, which declares abstract session
 * creation.
 */
public abstract class j_2 {
}
