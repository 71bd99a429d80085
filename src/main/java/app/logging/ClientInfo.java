/*
 * Value pairing a client type with Android device details; both are final fields and are also
 * served through PlayerStateEventType getters. Equality compares against any PlayerStateEventType
 * by getter, hashing folds the two fields with the 1000003 multiplier, and toString embeds the
 * device details' own text form.
 */
package app.logging;

public final class ClientInfo extends PlayerStateEventType {
    public final ClientType clientType;
    public final AndroidClientInfoBase androidClientInfo;

    public ClientInfo(
            ClientType clientType,
            AndroidClientInfoBase androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public AndroidClientInfoBase getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Either field may be null, and a null only matches a null; otherwise the stored objects'
        // own equals methods decide.
        if (o instanceof PlayerStateEventType) {
            PlayerStateEventType that = (PlayerStateEventType) o;
            return (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType()))
                    && (this.androidClientInfo == null ? that.getAndroidClientInfo() == null : this.androidClientInfo.equals(that.getAndroidClientInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two fields folded in order; with both null the result is 1 × 1000003 × 1000003 in
        // wrapping int arithmetic, since XOR with 0 changes nothing.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : this.clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClientInfo{");
        sb.append("clientType=").append(clientType).append(", ");
        sb.append("androidClientInfo=").append(androidClientInfo);
        sb.append("}");
        return sb.toString();
    }

}
