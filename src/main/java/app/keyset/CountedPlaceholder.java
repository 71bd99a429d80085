/*
 * Extends BaseHolder. The int constructor ignores its argument and adds no state.
 */
package app.keyset;

public final class CountedPlaceholder extends BaseHolder {
  public CountedPlaceholder(int i) {
  }

}
