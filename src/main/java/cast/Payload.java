/*
 * Declares no methods, so any class may implement it.
 */
package cast;

public interface Payload {
}
