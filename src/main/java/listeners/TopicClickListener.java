package listeners;

/**
 * Marks the handler an adapter hands its taps to; the handler class carries the screen.
 */
public interface TopicClickListener {
}
