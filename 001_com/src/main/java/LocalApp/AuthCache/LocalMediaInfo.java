/*
 * Immutable Wire message wrapping a required LocalMediaRawInfo image with a required INT32
 * timestamp and an optional status and message id, created through LocalMediaInfo$Builder. equals
 * compares all four fields null-safely, and hashCode combines them with a 37 multiplier and caches
 * the result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaInfo extends Message
{
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_STATUS = 0;
    @ProtoField(label=Message.Label.REQUIRED, tag=1)
    public final LocalMediaRawInfo Image;
    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String MsgId;
	
    LocalMediaInfo(LocalMediaInfo$Builder builder)
    {
        super(builder);
        Image = builder.Image;
        Timestamp = builder.Timestamp;
        Status = builder.Status;
        MsgId = builder.MsgId;
    }
	
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        // The same-instance check comes first, which avoids comparing fields, including the nested
        // image, when a message is compared with itself.
        if(obj == this){
            return flag;
        }
        if(obj instanceof LocalMediaInfo){
            LocalMediaInfo localMediaInfo = (LocalMediaInfo)obj;
            if(equals(Image, localMediaInfo.Image) && equals(Timestamp, localMediaInfo.Timestamp) && equals(Status, localMediaInfo.Status) && equals(MsgId, localMediaInfo.MsgId))
                flag = true;
            else
                flag = false;
        } else{
            flag = false;
        }
        return flag;
    }
	
    @Override
    public final int hashCode()
    {
        int i = 0;
        // A nonzero cache is returned straight away. 0 means uncomputed, so an all-null message is
        // recomputed every time.
        if(hashCode != 0)
        {
            return hashCode;
        } else{
            int j;
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            if(Image != null)
                j = Image.hashCode();
            else
                j = i;
            k = j * 37;
            if(Timestamp != null)
                l = Timestamp.hashCode();
            else
                l = i;
            i1 = (k + l) * 37;
            if(Status != null)
                j1 = Status.hashCode();
            else
                j1 = i;
            k1 = i1 + j1;
            // i still holds 0 here, so a null MsgId contributes 0. The total is
            // ((Image*37+Timestamp)*37+Status)*37+MsgId, so Status 2 alone gives 2*37 = 74.
            if(MsgId != null)
                i = MsgId.hashCode();
            hashCode = k1 * 37 + i;
            return hashCode;
        }
    }
}
