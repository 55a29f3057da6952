/*
 * Immutable wire message with a required DiscussionId, FromId and MemberChangeType Type, a
 * repeated Ids list, and optional Content bytes, TimeStamp, MsgId and NewType. Info$Builder
 * supplies the values. The constructor passes Ids through immutableCopyOf and copies the rest
 * directly. equals and hashCode cover all eight fields in tag order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Info extends Message
{

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    public static final List<Integer> DEFAULT_IDS = Collections.emptyList();
    /**
     * DEFAULT_TYPE and DEFAULT_CONTENT have no initializers here and are set in the static block
     * at the end of the class. Like the other DEFAULT_ constants, the constructor never applies
     * them, so an unset field stays null.
     */
    public static final MemberChangeType DEFAULT_TYPE;
    public static final ByteString DEFAULT_CONTENT;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_NEWTYPE = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long DiscussionId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT32,
        label = Message.Label.REQUIRED
    )
    public final Integer FromId;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.INT32,
        label = Message.Label.REPEATED
    )
    public final List<Integer> Ids;
    @ProtoField(
        tag = 4,
        type = Message.Datatype.ENUM,
        label = Message.Label.REQUIRED
    )
    public final MemberChangeType Type;
    @ProtoField(
        tag = 5,
        type = Message.Datatype.BYTES
    )
    public final ByteString Content;
    @ProtoField(
        tag = 6,
        type = Message.Datatype.INT32
    )
    public final Integer TimeStamp;
    @ProtoField(
        tag = 7,
        type = Message.Datatype.INT64
    )
    public final Long MsgId;
    @ProtoField(
        tag = 8,
        type = Message.Datatype.INT32
    )
    public final Integer NewType;

    Info(Info$Builder builder)
    {
        super(builder);
        DiscussionId = builder.DiscussionId;
        FromId = builder.FromId;
        Ids = immutableCopyOf(builder.Ids);
        Type = builder.Type;
        Content = builder.Content;
        TimeStamp = builder.TimeStamp;
        MsgId = builder.MsgId;
        NewType = builder.NewType;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof Info))
                return false;
            Info info = (Info)obj;
            // Ids compare by List equality, so the same ids in a different order make two messages
            // unequal.
            if(!equals(DiscussionId, info.DiscussionId) || !equals(FromId, info.FromId) || !equals(Ids, info.Ids) || !equals(Type, info.Type) || !equals(Content, info.Content) || !equals(TimeStamp, info.TimeStamp) || !equals(MsgId, info.MsgId) || !equals(NewType, info.NewType))
                return false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int hash = hashCode;
        if(hash == 0)
        {
            // Uses the same fold as the other messages, h = 37*h + fieldHash in tag order with 0
            // for null, spread across temporaries. Type is an enum, and an enum's hashCode is
            // identity-based, so this hash can differ between JVM runs and suits only in-memory
            // use.
            int i = 37 * (DiscussionId != null ? DiscussionId.hashCode() : 0);
            int j;
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            if(FromId != null)
                j = FromId.hashCode();
            else
                j = 0;
            k = 37 * (j + i);
            if(Ids != null)
                l = Ids.hashCode();
            else
                l = 0;
            i1 = 37 * (k + l);
            if(Type != null)
                j1 = Type.hashCode();
            else
                j1 = 0;
            k1 = 37 * (j1 + i1);
            if(Content != null)
            {
                hash = Content.hashCode();
            } else
            {
                hash = 0;
            }
            // hash is reused here: it first held Content's hash and from now on holds the running
            // total.
            hash = 37 * (k1 + hash);
            int l1;
            if(TimeStamp != null)
            {
                l1 = TimeStamp.hashCode();
            } else
            {
                l1 = 0;
            }
            hash = 37 * (hash + l1);
            hash = 37 * (hash + (MsgId != null ? MsgId.hashCode() : 0));
            int i2;
            if(NewType != null)
                i2 = NewType.hashCode();
            else
                i2 = 0;
            int j2 = hash + i2;
            hash = j2;
            hashCode = hash;
        }
        return hash;
    }

    static 
    {
        // Runs once when the class loads, after the DEFAULT_ initializers above, and sets the two
        // defaults that were declared without initializers.
        DEFAULT_TYPE = MemberChangeType.INVITE;
        DEFAULT_CONTENT = ByteString.EMPTY;
    }
}
