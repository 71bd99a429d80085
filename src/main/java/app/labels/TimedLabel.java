package app.labels;

public final class TimedLabel implements Comparable {
  public final String label;
  public final long timeMillis;
  public final long durationMillis;

  public TimedLabel(String label, long timeMillis, long durationMillis) {
    this.label = label;
    this.timeMillis = timeMillis;
    this.durationMillis = durationMillis;
  }

  @Override
  public final int compareTo(Object other) {
    TimedLabel otherLabel = (TimedLabel) other;
    return Long.compare(timeMillis, otherLabel.timeMillis);
  }
}
