/*
 * Gives each thread its own SecureRandom, which draws and discards one long when it is created.
 */
package app.keyset;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Thread local secure random.
 *
 */
public final class SecureRandomThreadLocal extends ThreadLocal {
  @Override
  public final Object initialValue() {
    Random random = new SecureRandom();
    random.nextLong();
    return random;
  }
}
