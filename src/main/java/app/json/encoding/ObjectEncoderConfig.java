/*
 * Holds the encoder registries, the fallback encoder and the null-handling flag that a
 * JsonWriterContext is built from. The constructor preloads value encoders for String, Boolean and
 * Date. register then adds object encoders by class. Each put is paired with a remove from the
 * other map, so through these methods a class stays in only one of the two maps.
 */
package app.json.encoding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import config.EncoderConfig;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/** A configuration class for ObjectEncoders and ValueEncoders. */
public final class ObjectEncoderConfig implements EncoderConfig {

  public static final UnsupportedTypeEncoder DEFAULT_FALLBACK_ENCODER =
      new UnsupportedTypeEncoder();

  public static final StringEncoder STRING_ENCODER = new StringEncoder();

  public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();

  public static final DateEncoder DATE_ENCODER = new DateEncoder();

  public final HashMap objectEncoders = new HashMap();

  public final HashMap valueEncoders = new HashMap();

  public UnsupportedTypeEncoder fallbackEncoder;

  public boolean ignoreNullValues = false;

  public ObjectEncoderConfig() {
    fallbackEncoder = DEFAULT_FALLBACK_ENCODER;

    valueEncoders.put(String.class, STRING_ENCODER);
    objectEncoders.remove(String.class);

    valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
    objectEncoders.remove(Boolean.class);

    valueEncoders.put(Date.class, DATE_ENCODER);
    objectEncoders.remove(Date.class);
  }

  /**
   * A later registration replaces an earlier one. Registering Date, for example, moves it out of
   * the value map, so dates are then written as objects by the given encoder.
   */
  public EncoderConfig register(Class type, ObjectEncoder objectEncoder) {
    objectEncoders.put(type, objectEncoder);
    valueEncoders.remove(type);
    return this;
  }

  public static final class DateEncoder implements ValueEncoder<Date> {
    /**
     * Pattern with a literal Z, e.g. the epoch instant becomes "1970-01-01T00:00:00.000Z";
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // Formatting in UTC is what makes the literal 'Z' suffix true of the written time.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date date, ValueEncoderContext ctx) throws IOException {
      ctx.add(dateFormat.format(date));
    }
  }
}
