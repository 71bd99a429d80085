/*
 * Shared constants: a maximum attempt count and boxed on/off flags.
 */
package playback.cues;

public final class Defaults {

    public static final Integer MAX_ATTEMPTS = 6;

    public static final Boolean DISABLED = false;

    public static final Boolean ENABLED = true;
}
