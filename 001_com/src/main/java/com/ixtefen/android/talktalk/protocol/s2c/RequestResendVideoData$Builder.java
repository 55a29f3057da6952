/*
 * Mutable builder for RequestResendVideoData that collects a position and a list of positions,
 * then hands itself to the message constructor in build(), which checks no required fields.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestResendVideoData$Builder extends Message.Builder<RequestResendVideoData>
{

    public RequestResendVideoData$Builder()
    {
    }

    /**
     * A null source leaves both fields null; otherwise the list is copied into a new ArrayList so
     * later edits to the builder cannot reach the source message.
     */
    public RequestResendVideoData$Builder(RequestResendVideoData requestResendVideoData)
    {
        super(requestResendVideoData);
        if (requestResendVideoData != null)
        {
            PacketPos = requestResendVideoData.PacketPos;
            PacketPoses = (requestResendVideoData.PacketPoses == null ? null : new java.util.ArrayList<>(requestResendVideoData.PacketPoses));
        }
    }

    @Override
    public final RequestResendVideoData build()
    {
        return new RequestResendVideoData(this);
    }

    public final RequestResendVideoData$Builder PacketPos(Integer integer)
    {
        PacketPos = integer;
        return this;
    }

    public final RequestResendVideoData$Builder PacketPoses(List<Integer> list)
    {
        // Goes through Wire's checkForNulls before storing, so null elements are caught here
        // instead of at encode time.
        PacketPoses = checkForNulls(list);
        return this;
    }

    public Integer PacketPos;
    public List<Integer> PacketPoses;
}
