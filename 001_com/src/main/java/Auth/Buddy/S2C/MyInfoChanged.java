package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Notice that a user's info changed, carrying that user's id, the new info and an optional request
 * id.
 */
public final class MyInfoChanged extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    /**
     * UserId and Info are both required; build() rejects the message if either is null.
     */
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2
    )
    public final MyInfoChanged$MyInfo Info;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.STRING
    )
    public final String RequestId;

    MyInfoChanged(MyInfoChanged$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        // Info is shared by reference; it is itself an immutable message.
        this.Info = builder.Info;
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof MyInfoChanged)) {
            return false;
        } else {
            MyInfoChanged message = (MyInfoChanged)object;
            // Info is compared by its own equals, so nested content decides equality.
            return this.equals(this.UserId, message.UserId) && this.equals(this.Info, message.Info) && this.equals(this.RequestId, message.RequestId);
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if(i == 0) {
            // Hash is ((UserId * 37 + Info) * 37 + RequestId), null fields adding 0.
            i = ((i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Info != null?this.Info.hashCode():0)) * 37 + (this.RequestId != null?this.RequestId.hashCode():0));
            this.hashCode = i;
        }

        return i;
    }
}
