/*
 * Defines the FlipParam protobuf message: an optional int32 Count, an optional boolean NeedReport
 * and a repeated int32 list DislikeUserIds, plus a nested Builder. The Builder gathers values
 * through chained setters or from an existing message. build hands the Builder to the
 * package-private constructor, which passes the list through immutableCopyOf and takes the other
 * two fields as they are. equals and hashCode cover all three fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FlipParam extends Message
{
    public static final Integer DEFAULT_COUNT = 0;
    public static final Boolean DEFAULT_NEEDREPORT = false;
    /**
     * The constructor does not apply these defaults; they are the values to read in place of null.
     */
    public static final List<Integer> DEFAULT_DISLIKEUSERIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Count;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean NeedReport;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> DislikeUserIds;

    FlipParam(Builder builder)
    {
        super(builder);
        this.Count = builder.Count;
        this.NeedReport = builder.NeedReport;
        this.DislikeUserIds = immutableCopyOf(builder.DislikeUserIds);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof FlipParam))
        {
            return false;
        }
        FlipParam flipParam = (FlipParam) obj;
        // The lists are compared with List equality, so order matters: [1, 2] and [2, 1] make
        // unequal messages.
        return equals(this.Count, flipParam.Count) && equals(this.NeedReport, flipParam.NeedReport) &&
                equals(this.DislikeUserIds, flipParam.DislikeUserIds);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Example: Count 10, NeedReport true (hash 1231) and an empty list (hash 1) give 10, then
        // 1231 + 10*37 = 1601, then 1 + 1601*37 = 59238.
        if (i == 0)
        {
            i = (this.Count != null) ? this.Count.hashCode() : 0;
            i = ((this.NeedReport != null) ? this.NeedReport.hashCode() : 0) + i * 37;
            i = ((this.DislikeUserIds != null) ? this.DislikeUserIds.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<FlipParam>
    {
        public Integer Count;
        public Boolean NeedReport;
        public List<Integer> DislikeUserIds;

        public Builder()
        {
        }

        public Builder(FlipParam message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.Count = message.Count;
            this.NeedReport = message.NeedReport;
            // Copying into a new ArrayList keeps later builder edits away from the source
            // message's list.
            this.DislikeUserIds = (message.DislikeUserIds == null ? null : new java.util.ArrayList<>(message.DislikeUserIds));
        }

        public final Builder Count(Integer value)
        {
            this.Count = value;
            return this;
        }

        public final Builder NeedReport(Boolean value)
        {
            this.NeedReport = value;
            return this;
        }

        public final Builder DislikeUserIds(List<Integer> value)
        {
            this.DislikeUserIds = value;
            return this;
        }

        @Override
        public final FlipParam build()
        {
            // Nothing is required, so an empty Builder builds.
            return new FlipParam(this);
        }
    }
}
