/*
 * Builder whose base is constructed from the KeySpecMessage default instance.
 */
package app.keyset;

public final  class DefaultKeyBuilder extends MessageBuilder {
  public DefaultKeyBuilder() {
    super(KeySpecMessage.getDefaultInstance());
  }

}
