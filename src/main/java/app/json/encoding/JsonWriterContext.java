/*
 * Serializes Java objects to JSON through one Android JsonWriter. The same context serves as the
 * field sink that object encoders write named members into, and as the sink that value encoders
 * write bare values into. encodeValue picks a path by runtime type. Null, numbers, arrays,
 * collections and String-keyed maps are written directly. Otherwise a registered object encoder
 * runs inside braces, then a registered value encoder, then enums by name, and finally the
 * fallback encoder. encodeNamedValue writes a member name before a value, so nested data recurses
 * through these two methods, and IOExceptions leave them unchecked.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class JsonWriterContext implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Every method writes through this single writer, so calls must follow JsonWriter's nesting
     * rules: a name only inside an object, and a value after each name.
     */
    public final JsonWriter writer;
    /**
     * Looked up with the exact runtime class, so a subclass of a registered class does not match
     * its parent's entry.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Runs last, only when no built-in case, registered encoder or enum case applied to the
     * object.
     */
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When true, a named member whose value is null is dropped entirely, name included; when false
     * it is written with a JSON null.
     */
    public final boolean ignoreNullValues;
    /**
     * Read by checkActive; once this is false, every write guarded by checkActive throws
     * IllegalStateException.
     */
    public boolean active = true;

    /**
     * The maps are kept by reference, so entries put into them after construction are still seen
     * by lookups here.
     */
    public JsonWriterContext(
            Writer output,
            HashMap objectEncoders,
            HashMap valueEncoders,
            UnsupportedTypeEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) {
        try {
            String fieldName = field.name;
            this.checkActive();
            this.writer.name(fieldName);
            this.checkActive();
            this.writer.value(value);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) {
        try {
            String fieldName = field.name;
            this.checkActive();
            this.writer.name(fieldName);
            this.checkActive();
            this.writer.value(value);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) {
        return this.encodeNamedValue(value, field.name);
    }

    @Override
    public ValueEncoderContext add(String value) {
        try {
            this.checkActive();
            this.writer.value(value);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ValueEncoderContext add(boolean value) {
        try {
            this.checkActive();
            this.writer.value(value);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    public JsonWriterContext encodeValue(Object o) {
        try {
            if (o == null) {
                this.writer.nullValue();
                return this;
            } else if (o instanceof Number) {
                this.writer.value((Number) o);
                return this;
            } else if (o.getClass().isArray()) {
                if (o instanceof byte[]) {
                    byte[] bytes = (byte[]) o;
                    this.checkActive();
                    writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                } else {
                    writer.beginArray();
                    if (o instanceof int[]) {
                        for (int x : (int[]) o) {
                            writer.value(x);
                        }
                    } else if (o instanceof long[]) {
                        final long[] array1 = (long[]) o;
                        for (long x : array1) {
                            this.checkActive();
                            writer.value(x);
                        }
                    } else if (o instanceof double[]) {
                        final double[] array2 = (double[]) o;
                        for (double x : array2) {
                            writer.value(x);
                        }
                    } else if (o instanceof boolean[]) {
                        for (boolean b : (boolean[]) o) {
                            writer.value(b);
                        }
                    } else if (o instanceof Number[]) {
                        Number[] array = (Number[]) o;
                        for (final Number element : array) {
                            this.encodeValue(element);
                        }
                    } else {
                        Object[] array = (Object[]) o;
                        for (final Object element : array) {
                            this.encodeValue(element);
                        }
                    }
                    writer.endArray();
                }
                return this;
            } else if (o instanceof Collection) {
                final Collection<?> array = (Collection<?>) o;
                writer.beginArray();
                for (final Object element : array) {
                    this.encodeValue(element);
                }
                writer.endArray();
                return this;
            } else if (o instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) o;
                writer.beginObject();
                for (final Map.Entry<?, ?> entry : map.entrySet()) {
                    final Object key = entry.getKey();
                    try {
                        this.encodeNamedValue(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(
                                String.format(
                                        "Only String keys are currently supported in maps, got %s of"
                                                + " type %s instead.",
                                        key, key.getClass()),
                                e);
                    }
                }
                writer.endObject();
                return this;
            }

            // An object encoder only adds members, so the braces are written around its call here.
            final ObjectEncoder<Object> objectEncoder =
                    (ObjectEncoder<Object>) this.objectEncoders.get(o.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(o, this);
                writer.endObject();
                return this;
            }

            // A value encoder writes exactly one value itself, so nothing is wrapped around it.
            final ValueEncoder<Object> valueEncoder =
                    (ValueEncoder<Object>) this.valueEncoders.get(o.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(o, this);
                return this;
            }

            // Enums with no registered encoder are written as their constant name, e.g. a constant
            // RED becomes "RED".
            if (o instanceof Enum<?>) {
                String enumValue = ((Enum<?>) o).name();
                this.checkActive();
                writer.value(enumValue);
                return this;
            }

            // The fallback gets the same braces as an object encoder; with the default
            // UnsupportedTypeEncoder it throws before writing any member.
            final ObjectEncoder<Object> encoder = this.fallbackEncoder;
            writer.beginObject();
            encoder.encode(o, this);
            writer.endObject();

            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Example: a null value under key "a" gives "a": null when ignoreNullValues is false, and no
     * member at all when it is true.
     */
    public JsonWriterContext encodeNamedValue(Object o, String key) {
        try {
            if (ignoreNullValues) {
                if (o == null) {
                    return this;
                }
                this.checkActive();
                writer.name(key);
                return this.encodeValue(o);
            }

            this.checkActive();
            writer.name(key);
            if (o == null) {
                writer.nullValue();
                return this;
            }
            return this.encodeValue(o);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public void checkActive() {
        if (!this.active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. "
                            + "Cannot use this context anymore.");
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original IOException itself is thrown; the method never
        // returns, and its return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
