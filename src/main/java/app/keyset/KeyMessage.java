/*
 * Holds a message with an optional ParamsMessage, an options byte sequence and a presence bit
 * field. The default instance is built and registered in the static block and backs getDefault,
 * getDefaultInstance, newBuilder and parseFrom. dynamicMethod follows the same numbering as the
 * other messages, and method 5 yields a KeyMessageBuilder.
 */
package app.keyset;

public final class KeyMessage extends ProtoMessage implements MessageLike {
  public KeyMessage() {
    this.params_ = null;
    // Options start as ByteSequence.EMPTY rather than null, so getOptions never returns null on a
    // fresh message.
    this.options_ = ByteSequence.EMPTY;
  }
  private int presenceBits;
  private ParamsMessage params_;
  private ByteSequence options_;
  public static KeyMessage getDefault() {
    return defaultInstance;
  }

  public static KeyMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static KeyMessageBuilder newBuilder() {
    return (KeyMessageBuilder) (defaultInstance).createBuilder();
  }

  public static KeyMessage parseFrom(ByteSequence data, ExtensionLookup extensions) {
    return (KeyMessage) ProtoMessage.parseFrom(defaultInstance, data, extensions);
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3: {
        return new KeyMessage();
      }
      case 4: {
        return new KeyMessageBuilder(0);
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          return new MessageInfo(
              defaultInstance,
              "",
              objects);
      }
      case 5: {
        return defaultInstance;
      }
      default:
        return null;
    }
  }

  private static final KeyMessage defaultInstance;
  static {
    defaultInstance = new KeyMessage();
    ProtoMessage.registerDefaultInstance(
        KeyMessage.class, defaultInstance);
  }

  /**
   * Never returns null, because an unset params_ falls back to the ParamsMessage default instance.
   */
  public final ParamsMessage getParams() {
    ParamsMessage instance = params_ == null ? ParamsMessage.getDefaultInstance() : params_;
    return instance;
  }

  public final int getPresenceBits() {
    return presenceBits;
  }

  public final ByteSequence getOptions() {
    return options_;
  }

  /**
   * Only the bits are zeroed. params_ and options_ keep whatever values they hold.
   */
  public static void clearPresence(KeyMessage message) {
      message.presenceBits = 0;
    }

  public static void setParams(
      KeyMessage message, ParamsMessage value) {
        // getClass() on a null argument throws NullPointerException, so params_ cannot be set back
        // to null through this method.
        value.getClass();
        message.params_ = value;
    }

  /**
   * Neither setter in this class changes presenceBits.
   */
  public static void setOptions(KeyMessage message, LiteralByteSequence value) {
        message.options_ = value;
      }

}
