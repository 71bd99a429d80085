package app.labels;

public final class TimedLabel implements Comparable {
  public final String label;
  public final long startSeconds;
  public final long durationMillis;

  public TimedLabel(String label, long startSeconds, long durationMillis) {
    this.label = label;
    this.startSeconds = startSeconds;
    this.durationMillis = durationMillis;
  }

  @Override
  public final int compareTo(Object other) {
    TimedLabel otherLabel = (TimedLabel) other;
    return Long.compare(startSeconds, otherLabel.startSeconds);
  }
}
