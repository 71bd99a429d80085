/*
 * Holds a deprecated message with a string value and a list of items, both empty by default.
 * dynamicMethod uses the same numbering as the other messages. Method 5 returns a KeyBuilder made
 * through its int constructor, which starts from the LegacyMessage default. Method 3's object
 * table names KeyEntry.class after two empty strings.
 */
package app.keyset;

@Deprecated
public final class LegacyMessage extends ProtoMessage implements MessageLike {
  public LegacyMessage() {
    this.value_ = "";
    this.items_ = ProtoArrayList.EMPTY;
  }
  public static final int FORMAT_VERSION = 0;
  private String value_;
  private ProtoList items_;
  /**
   * Returns the live list field itself, not a copy made here.
   */
  public final ProtoList getItems() {
    return this.items_;
  }

  public static LegacyMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static LegacyMessage getDefault() {
    return defaultInstance;
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3: {
        return new LegacyMessage();
      }
      case 4: {
        return new KeyBuilder(0);
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            KeyEntry.class,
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

  private static final LegacyMessage defaultInstance;
  static {
    defaultInstance = new LegacyMessage();
    ProtoMessage.registerDefaultInstance(
        LegacyMessage.class, defaultInstance);
  }

}
