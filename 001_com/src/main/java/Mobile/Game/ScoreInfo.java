/*
 * Holds an immutable Wire protobuf message that pairs a user id with a score, both encoded as
 * uint32. It is built only through ScoreInfo$Builder, compares equal field by field and caches its
 * hash code.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ScoreInfo extends Message
{

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
    /**
     * Java's Integer is signed, so a uint32 value above Integer.MAX_VALUE shows up here as a
     * negative number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer userid;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer score;

    ScoreInfo(ScoreInfo$Builder builder)
    {
        super(builder);
        userid = builder.userid;
        score = builder.score;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ScoreInfo))
        {
            return false;
        } else
        {
            ScoreInfo obj1 = (ScoreInfo)obj;
            return equals(userid, obj1.userid) && equals(score, obj1.score);
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited field, and zero means it has not been computed yet.
        int i = hashCode;
        if (i == 0)
        {
            i = 0;
            if (userid != null)
                i = userid.hashCode();
            int j;
            if (score != null)
                j = score.hashCode();
            else
                j = 0;
            // Example: userid 1 and score 2 give 1*37 + 2 = 39, and a null field counts as 0.
            i = (i * 37 + j);
            hashCode = i;
        }
        return i;
    }
}
