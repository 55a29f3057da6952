package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for GetMyLikes; both fields are optional, so build() never throws for missing values.
 */
public final class GetMyLikes$Builder extends Message.Builder<GetMyLikes>
{
    public Integer Version;
    public ByteString RequestId;

    public GetMyLikes$Builder()
    {
    }

    /**
     * A null message returns early and both fields stay null.
     */
    public GetMyLikes$Builder(GetMyLikes message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.Version = message.Version;
        this.RequestId = message.RequestId;
    }

    public final GetMyLikes$Builder Version(Integer value)
    {
        this.Version = value;
        return this;
    }

    public final GetMyLikes$Builder RequestId(ByteString value)
    {
        this.RequestId = value;
        return this;
    }

    @Override
    public final GetMyLikes build()
    {
        return new GetMyLikes(this);
    }
}
