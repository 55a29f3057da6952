package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for FlipParam; build() checks no required fields.
 */
public final class FlipParam$Builder extends Message.Builder<FlipParam>
{
    public Integer Count;
    public Boolean NeedReport;
    public List<Integer> DislikeUserIds;

    public FlipParam$Builder()
    {
    }

    public FlipParam$Builder(FlipParam message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.Count = message.Count;
        this.NeedReport = message.NeedReport;
        // The list is copied so that changing the builder leaves the source message unchanged.
        this.DislikeUserIds = (message.DislikeUserIds == null ? null : new java.util.ArrayList<>(message.DislikeUserIds));
    }

    public final FlipParam$Builder Count(Integer value)
    {
        this.Count = value;
        return this;
    }

    public final FlipParam$Builder NeedReport(Boolean value)
    {
        this.NeedReport = value;
        return this;
    }

    public final FlipParam$Builder DislikeUserIds(List<Integer> value)
    {
        // The list is stored by reference until build() makes its immutable copy.
        this.DislikeUserIds = value;
        return this;
    }

    @Override
    public final FlipParam build()
    {
        return new FlipParam(this);
    }
}
