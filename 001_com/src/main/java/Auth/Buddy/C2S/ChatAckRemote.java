/*
 * Defines a protobuf message for the Wire runtime that carries a list of Chat2AckRemote entries
 * under tag 1 and a boolean under tag 2, together with its nested Builder. Callers fill the
 * Builder through chained setters or by copying an existing message, then call build, which hands
 * the builder to the package-private constructor; after that the fields are fixed. equals and
 * hashCode cover both fields, and hashCode keeps its result in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable message holding a repeated list of Chat2AckRemote pairs and one optional flag, built
 * only through Builder.
 */
public final class ChatAckRemote extends Message
{
    public static final List<Chat2AckRemote> DEFAULT_MSGPAIRS = Collections.emptyList();
    /**
     * The constructor does not apply these defaults, so an unset IsSecondAck stays null and a
     * reader wanting the effective value substitutes this constant for null.
     */
    public static final Boolean DEFAULT_ISSECONDACK = false;

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<Chat2AckRemote> MsgPairs;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean IsSecondAck;

    ChatAckRemote(Builder builder)
    {
        super(builder);
        this.MsgPairs = immutableCopyOf(builder.MsgPairs);
        this.IsSecondAck = builder.IsSecondAck;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChatAckRemote))
        {
            return false;
        }
        ChatAckRemote chatAckRemote = (ChatAckRemote) obj;
        return equals(this.MsgPairs, chatAckRemote.MsgPairs) && equals(this.IsSecondAck, chatAckRemote.IsSecondAck);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero means not yet computed, so a message whose real hash is 0 recomputes on every call.
        // Example: empty MsgPairs (list hash 1) and IsSecondAck true (hash 1231) give 1, then 1231
        // + 1*37 = 1268.
        if (i == 0)
        {
            i = (this.MsgPairs != null) ? this.MsgPairs.hashCode() : 0;
            i = ((this.IsSecondAck != null) ? this.IsSecondAck.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<ChatAckRemote>
    {
        public List<Chat2AckRemote> MsgPairs;
        public Boolean IsSecondAck;

        public Builder()
        {
        }

        public Builder(ChatAckRemote message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            // Copying into a new ArrayList lets the builder's list be edited without touching the
            // source message's list.
            this.MsgPairs = (message.MsgPairs == null ? null : new java.util.ArrayList<>(message.MsgPairs));
            this.IsSecondAck = message.IsSecondAck;
        }

        /**
         * Stores the caller's list reference itself, so changes made to that list before build are
         * seen by build.
         */
        public final Builder MsgPairs(List<Chat2AckRemote> value)
        {
            this.MsgPairs = value;
            return this;
        }

        public final Builder IsSecondAck(Boolean value)
        {
            this.IsSecondAck = value;
            return this;
        }

        @Override
        public final ChatAckRemote build()
        {
            // Neither field is REQUIRED, so there is no required-field check and an empty Builder
            // still builds.
            return new ChatAckRemote(this);
        }
    }
}
