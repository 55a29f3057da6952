/*
 * Mutable builder for LocalCallRawInfo with chaining setters for Type, Direction and Duration.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalCallRawInfo$Builder extends Message.Builder<LocalCallRawInfo> {
    public Integer Type;
    public Integer Direction;
    public Integer Duration;

    public LocalCallRawInfo$Builder() {
    }

    /**
     * A null message leaves all three fields null, the same as the no-argument constructor.
     */
    public LocalCallRawInfo$Builder(LocalCallRawInfo message) {
        super(message);
        if (message != null) {
            this.Type = message.Type;
            this.Direction = message.Direction;
            this.Duration = message.Duration;
        }
    }

    public final LocalCallRawInfo$Builder Type(Integer Type) {
        this.Type = Type;
        return this;
    }

    public final LocalCallRawInfo$Builder Direction(Integer Direction) {
        this.Direction = Direction;
        return this;
    }

    public final LocalCallRawInfo$Builder Duration(Integer Duration) {
        this.Duration = Duration;
        return this;
    }

    @Override
    public final LocalCallRawInfo build() {
        return new LocalCallRawInfo(this);
    }
}
