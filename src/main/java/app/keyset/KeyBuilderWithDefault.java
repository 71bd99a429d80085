/*
 * Builder over the KeyConfigMessage default instance. The int argument is ignored, so both
 * constructors are equivalent.
 */
package app.keyset;

public final class KeyBuilderWithDefault extends MessageBuilder {
  public KeyBuilderWithDefault() {
    super(KeyConfigMessage.getDefaultInstance());
  }

  public KeyBuilderWithDefault(int i) {
    super(KeyConfigMessage.getDefaultInstance());
  }

}
