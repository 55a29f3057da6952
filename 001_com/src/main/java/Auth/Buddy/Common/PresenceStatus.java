package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

/**
 * Presence values; the numbers are the wire values, so existing numbers must not be
 * reordered or reused.
 */
public enum PresenceStatus implements ProtoEnum
{
     OFFLINE(0),
     ONLINE(1),
     BUSY(2),
     GAMING(3),
     AWAY(4),
     HIDDEN(5);

    private final int value;

    private PresenceStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
