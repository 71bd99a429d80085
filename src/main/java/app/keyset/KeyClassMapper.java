package app.keyset;

/**
 * Mapping between a key class and a primitive class.
 */
public interface KeyClassMapper {
  /** Creates a new primitive object for the given key. */
  public Object createFrom(KeyObject key);

  /** Returns the {@code Class} of the key. */
  public Class getKeyClass();

  /** Returns the {@code Class} of the created primitive. */
  public Class getPrimitiveClass();
}
