/*
 * Holds a message of long and int fields, each with its own bit in presenceBits. Each static
 * setter stores a value and ORs in that field's bit. The static block builds and registers one
 * default instance, which getDefaultInstance returns and newBuilder builds from. dynamicMethod
 * answers the base class by number: 1 gives byte 1, 3 a MessageInfo over the field table, 4 a new
 * empty ClientConfig, 5 a new PlaylistEventType builder, 6 the default instance, and any other
 * number null.
 */
package app.keyset;

public final class ClientConfig extends ProtoMessage implements MessageLike {
  /**
   * Unset long fields start at -1 and the two int codes at 1000. durationOne_ and durationTwo_ are
   * not assigned here, so they start at 0.
   */
  public ClientConfig() {
    this.timestampOne_ = -1L;
    this.timestampTwo_ = -1L;
    this.timestampThree_ = -1L;
    this.timestampFour_ = -1L;
    this.timestampFive_ = -1L;
    this.timestampSix_ = -1L;
    this.levelCode_ = 1000;
    this.countOne_ = -1L;
    this.countTwo_ = -1L;
    this.countThree_ = -1L;
    this.sizeCode_ = 1000;
    this.offsetOne_ = -1L;
    this.offsetTwo_ = -1L;
    this.offsetThree_ = -1L;
    this.offsetFour_ = -1L;
    this.offsetFive_ = -1L;
    this.offsetSix_ = -1L;
    this.offsetSeven_ = -1L;
    this.offsetEight_ = -1L;
  }
  /**
   * Bits are assigned in declaration order, from 0x1 for timestampOne_ up to 0x40000 for
   * offsetSix_. For example, after setTimestampTwo and setCountOne the value is 0x2 | 0x80 = 0x82.
   */
  private int presenceBits;
  private long timestampOne_;
  private long timestampTwo_;
  private long timestampThree_;
  private long timestampFour_;
  private long timestampFive_;
  private long timestampSix_;
  private int levelCode_;
  private long countOne_;
  private long countTwo_;
  private long countThree_;
  private int sizeCode_;
  private long offsetOne_;
  private long offsetTwo_;
  private long offsetThree_;
  private long offsetFour_;
  private long durationOne_;
  private long durationTwo_;
  private long offsetFive_;
  private long offsetSix_;
  private long offsetSeven_;
  private long offsetEight_;
  public static ClientConfig getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * The cast relies on createBuilder returning a PlaylistEventType, which is the type
   * dynamicMethod builds for method 5.
   */
  public static PlaylistEventType newBuilder() {
    return (PlaylistEventType) (defaultInstance).createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Shifting by one maps method 1 to case 0, so case 3 answers method 4 and case 4 answers
    // method 5.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3: {
        return new ClientConfig();
      }
      case 4: {
        return new PlaylistEventType(0);
      }
      case 2: {
          // Both enum fields share the same verifier instance.
          EnumValueVerifier verifier = EnumValueVerifier.INSTANCE;
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            verifier,
            "",
            "",
            "",
            "",
            verifier,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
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

  /**
   * Assigned once in the static block below, before any static method can return it.
   */
  private static final ClientConfig defaultInstance;
  static {
    defaultInstance = new ClientConfig();
    ProtoMessage.registerDefaultInstance(
        ClientConfig.class, defaultInstance);
  }

  /**
   * Calling a setter again overwrites the value, and the bit stays set because OR is idempotent.
   */
  public static void setTimestampOne(ClientConfig config, long value) {
      config.presenceBits |= 0x1;
      config.timestampOne_ = value;
    }

  public static void setTimestampTwo(ClientConfig config, long value) {
      config.presenceBits |= 0x2;
      config.timestampTwo_ = value;
    }

  public static void setTimestampThree(ClientConfig config, long value) {
      config.presenceBits |= 0x4;
      config.timestampThree_ = value;
    }

  public static void setTimestampFour(ClientConfig config, long value) {
      config.presenceBits |= 0x8;
      config.timestampFour_ = value;
    }

  /**
   * Clearing undoes setTimestampFour: it drops bit 0x8 and puts back the constructor's -1.
   */
  public static void clearTimestampFour(ClientConfig config) {
      config.presenceBits &= ~0x8;
      config.timestampFour_ = -1L;
    }

  public static void setTimestampFive(ClientConfig config, long value) {
      config.presenceBits |= 0x10;
      config.timestampFive_ = value;
    }

  public static void setTimestampSix(ClientConfig config, long value) {
      config.presenceBits |= 0x20;
      config.timestampSix_ = value;
    }

  /**
   * The stored value is one less than the argument, so setLevelCode(c, 5) stores 4. The
   * constructor's 1000 is stored as given.
   */
  public static void setLevelCode(ClientConfig config, int value) {
        config.levelCode_ = (value - 1);
        config.presenceBits |= 0x40;
      }

  public static void setCountOne(ClientConfig config, long value) {
      config.presenceBits |= 0x80;
      config.countOne_ = value;
    }

  public static void setCountTwo(ClientConfig config, long value) {
      config.presenceBits |= 0x100;
      config.countTwo_ = value;
    }

  public static void setCountThree(ClientConfig config, long value) {
      config.presenceBits |= 0x200;
      config.countThree_ = value;
    }

  /**
   * Like setLevelCode, it stores value - 1, so an argument of 1 is stored as 0.
   */
  public static void setSizeCode(ClientConfig config, int value) {
        config.sizeCode_ = (value - 1);
        config.presenceBits |= 0x400;
      }

  public static void setOffsetOne(ClientConfig config, long value) {
      config.presenceBits |= 0x800;
      config.offsetOne_ = value;
    }

  public static void setOffsetTwo(ClientConfig config, long value) {
      config.presenceBits |= 0x1000;
      config.offsetTwo_ = value;
    }

  public static void setOffsetThree(ClientConfig config, long value) {
      config.presenceBits |= 0x2000;
      config.offsetThree_ = value;
    }

  public static void setOffsetFour(ClientConfig config, long value) {
      config.presenceBits |= 0x4000;
      config.offsetFour_ = value;
    }

  public static void setDurationOne(ClientConfig config, long value) {
      config.presenceBits |= 0x8000;
      config.durationOne_ = value;
    }

  public static void setDurationTwo(ClientConfig config, long value) {
      config.presenceBits |= 0x10000;
      config.durationTwo_ = value;
    }

  public static void setOffsetFive(ClientConfig config, long value) {
      config.presenceBits |= 0x20000;
      config.offsetFive_ = value;
    }

  public static void setOffsetSix(ClientConfig config, long value) {
      config.presenceBits |= 0x40000;
      config.offsetSix_ = value;
    }

}
