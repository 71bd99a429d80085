/*
 * Immutable log event record holding wall-clock and uptime timestamps, an optional event code, an
 * extension payload kept both as raw bytes and as a JSON string, a timezone offset and network
 * connection details. The nested builder mirrors these seven fields with boxed types. Equality,
 * hashing and toString treat the byte array by content through java.util.Arrays. The remaining
 * fields follow the same null-safe, order-dependent pattern as the other logging value classes.
 */
package app.logging;

import java.util.Arrays;

public final class LogEvent extends PlaylistEventType {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final FullscreenEventType networkConnectionInfo;

    /**
     * Mutable holder with the same seven fields as public members; its longs are boxed, so unlike
     * in LogEvent they can be left null.
     */
    public static final class LogEventBuilder extends Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public FullscreenEventType networkConnectionInfo;


    }

    /**
     * The byte array is stored as given, not copied, so later writes by the caller into that array
     * change this event's equals, hashCode and toString results.
     */
    public LogEvent(
            long eventTimeMs,
            Integer eventCode,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            FullscreenEventType networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public FullscreenEventType getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PlaylistEventType. The three longs use ==, the object fields are
        // null-safe, and sourceExtension goes through Arrays.equals, so two distinct arrays with
        // the same bytes match and two nulls match.
        if (o instanceof PlaylistEventType) {
            PlaylistEventType that = (PlaylistEventType) o;
            // the byte array is read directly when the other side is also a LogEvent
            return (this.eventTimeMs == that.getEventTimeMs())
                    && (this.eventCode == null ? that.getEventCode() == null : this.eventCode.equals(that.getEventCode()))
                    && (this.eventUptimeMs == that.getEventUptimeMs())
                    && (Arrays.equals(this.sourceExtension, (that instanceof LogEvent) ? ((LogEvent) that).sourceExtension : that.getSourceExtension()))
                    && (this.sourceExtensionJsonProto3 == null ? that.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
                    && (this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds())
                    && (this.networkConnectionInfo == null ? that.getNetworkConnectionInfo() == null : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // for eventTimeMs = 1L << 32 the value is 1 ^ (1L << 32), whose low 32 bits are 1.
        h ^= ((int) ((eventTimeMs >>> 32) ^ eventTimeMs));
        h *= 1000003;
        h ^= (eventCode == null) ? 0 : this.eventCode.hashCode();
        h *= 1000003;
        h ^= ((int) ((eventUptimeMs >>> 32) ^ eventUptimeMs));
        h *= 1000003;
        // Content-based hash matching the Arrays.equals test in equals; a null array contributes
        // 0.
        h ^= Arrays.hashCode(this.sourceExtension);
        h *= 1000003;
        h ^= (sourceExtensionJsonProto3 == null) ? 0 : this.sourceExtensionJsonProto3.hashCode();
        h *= 1000003;
        h ^= ((int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds));
        h *= 1000003;
        h ^= (networkConnectionInfo == null) ? 0 : this.networkConnectionInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LogEvent{");
        sb.append("eventTimeMs=").append(eventTimeMs).append(", ");
        sb.append("eventCode=").append(eventCode).append(", ");
        sb.append("eventUptimeMs=").append(eventUptimeMs).append(", ");
        // Arrays.toString prints the bytes as a bracketed list, or null for a null array, rather
        // than the array's identity text.
        sb.append("sourceExtension=").append(Arrays.toString(sourceExtension)).append(", ");
        sb.append("sourceExtensionJsonProto3=").append(sourceExtensionJsonProto3).append(", ");
        sb.append("timezoneOffsetSeconds=").append(timezoneOffsetSeconds).append(", ");
        sb.append("networkConnectionInfo=").append(networkConnectionInfo);
        sb.append("}");
        return sb.toString();
    }

}
