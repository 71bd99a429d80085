/*
 * The no-arg constructor starts from InfoMessage, while the int constructor starts from
 * LegacyMessage. LegacyMessage uses the int form.
 */
package app.keyset;

public final  class KeyBuilder extends MessageBuilder {
  public KeyBuilder() {
    super(InfoMessage.getDefaultInstance());
  }

  public KeyBuilder(int i) {
    super(LegacyMessage.getDefaultInstance());
  }

}
