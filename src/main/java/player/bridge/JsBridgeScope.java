/*
 * Declares an empty final class with no fields or methods.
 */
package player.bridge;

public final class JsBridgeScope {
}
