/*
 * Immutable Wire message pairing a required LocalLocationRawInfo with a required INT32 timestamp,
 * plus an optional status and message id. It is built by LocalLocationInfo$Builder. equals and
 * hashCode compare and combine all four fields, and the hash is cached after first use.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalLocationInfo extends Message {
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSGID = "";
	
    /**
     * Tags jump from 1 to 4 and tags 2 and 3 are unused here. The numbers define the encoded form,
     * so they must stay as they are rather than be renumbered.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalLocationRawInfo Location;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer Timestamp;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String MsgId;
	
    LocalLocationInfo(LocalLocationInfo$Builder builder) {
        super(builder);
        Location = builder.Location;
        Timestamp = builder.Timestamp;
        Status = builder.Status;
        MsgId = builder.MsgId;
    }
	
    @Override
    public final boolean equals(Object o) {
        boolean flag = true;
        if(o != this){
            if(o instanceof LocalLocationInfo){
                LocalLocationInfo localLocationInfo = (LocalLocationInfo)o;
                if(equals(Location, localLocationInfo.Location) && equals(Timestamp, localLocationInfo.Timestamp) && equals(Status, localLocationInfo.Status) && equals(MsgId, localLocationInfo.MsgId)) {
                    return true;
                }
                flag = false;
            }else{
                flag = false;
            }
        }
        return flag;
    }
	
    @Override
    public final int hashCode() {
        int pos = this.hashCode;
        // Zero means not yet cached. Otherwise the hash is
        // ((Location*37+Timestamp)*37+Status)*37+MsgId with nulls as 0. For example, Timestamp 1
        // with the rest null gives hash 37 after the second step, then 0+37*37 = 1369.
        if(pos != 0){
            pos = this.hashCode;
        }else{
            int hash = Location != null ? Location.hashCode() : 0;
            hash = (hash*37 + (Timestamp != null ? Timestamp.hashCode() : 0)) * 37;
            hash += Status != null ? Status.hashCode() : 0;
            int msgIdHash = MsgId != null ? MsgId.hashCode() : 0;
            this.hashCode = msgIdHash + hash * 37;
            pos = this.hashCode;
        }
        return pos;
    }	
}
