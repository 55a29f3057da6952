/*
 * Immutable Wire protobuf message with an optional uint32 position under tag 1 and a repeated
 * uint32 list under tag 2. Both the public constructor and the builder path reach the
 * three-argument constructor, which stores the position as given and the list through Wire's
 * immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestResendVideoData extends Message
{

    public RequestResendVideoData(Integer integer, List<Integer> list) {
        this(new RequestResendVideoData$Builder(), integer, list);
    }

    RequestResendVideoData(RequestResendVideoData$Builder builder, Integer integer, List<Integer> list) {
        super(builder);
        PacketPos = integer;
        // Stores an immutable copy so that mutating the caller's or the builder's list afterwards
        // cannot change this message.
        PacketPoses = immutableCopyOf(list);
    }

    RequestResendVideoData(RequestResendVideoData$Builder builder1) {
        this(builder1, builder1.PacketPos, builder1.PacketPoses);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof RequestResendVideoData))
            {
                return false;
            }
            RequestResendVideoData requestResendVideoData = (RequestResendVideoData)obj;
            // Both fields must match; the position is compared null-safely and the lists element
            // by element in order.
            return equals(PacketPos, requestResendVideoData.PacketPos) && equals(PacketPoses, requestResendVideoData.PacketPoses);
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            int k;
            int i1;
            List<Integer> list;
            int j;
            if (PacketPos != null)
            {
                j = PacketPos.hashCode();
            } else
            {
                j = 0;
            }
            // Hash is position hash times 37 plus list hash, where a null list counts as 1, not 0;
            // for example, position 5 with a null list gives 5*37+1 = 186, and with the list [2]
            // gives 185+33 = 218.
            k = j * 37;
            list = PacketPoses;
            i1 = 1;
            if (list != null)
            {
                i1 = PacketPoses.hashCode();
            }
            i = i1 + k;
            hashCode = i;
        }
        return i;
    }

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_PACKETPOSES;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer PacketPos;
    /**
     * Repeated uint32 values are held in signed Integer, so values above Integer.MAX_VALUE show up
     * as negative numbers.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.UINT32)
    public final List<Integer> PacketPoses;

    static 
    {
        DEFAULT_PACKETPOSES = Collections.emptyList();
    }
}
