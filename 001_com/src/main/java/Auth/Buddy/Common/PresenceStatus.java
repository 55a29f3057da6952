package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

/**
 * Presence values; the ProtoEnum numbers are the wire values, so existing numbers must not be
 * reordered or reused.
 */
public enum PresenceStatus
{
    
    @ProtoEnum(0) OFFLINE,
    @ProtoEnum(1) ONLINE,
    @ProtoEnum(2) BUSY,
    @ProtoEnum(3) GAMING,
    @ProtoEnum(4) AWAY,
    @ProtoEnum(5) HIDDEN
}
