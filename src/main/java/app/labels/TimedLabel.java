/*
 * A label with start and end times in seconds, ordered by start time only, so labels with the same
 * start compare equal whatever their end.
 */
package app.labels;

public final class TimedLabel implements Comparable {
  public final String label;
  public final long startSeconds;
  public final long endSeconds;

  public TimedLabel(String label, long startSeconds, long endSeconds) {
    this.label = label;
    this.startSeconds = startSeconds;
    this.endSeconds = endSeconds;
  }

  @Override
  public final int compareTo(Object other) {
    TimedLabel otherLabel = (TimedLabel) other;
    return Long.compare(startSeconds, otherLabel.startSeconds);
  }
}
