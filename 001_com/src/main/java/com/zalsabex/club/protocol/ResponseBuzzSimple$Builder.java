/*
 * Mutable, chainable holder for a request id, an error code, a club id and two lists of simple
 * buzzes, one plain and one for stickied buzzes. build() passes the builder to
 * ResponseBuzzSimple's constructor, which reads these public fields. The copy constructor
 * duplicates both lists so the builder can be edited without touching the source message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzSimple$Builder extends Message.Builder<ResponseBuzzSimple>
{
    public String RequestId;
    public Integer ErrorCode;
    /**
     * Spelled in lower case to match the message field and setter, which the copy constructor and
     * the message's constructor read by name.
     */
    public Integer clubid;
    public List<BuzzSimple> BuzzSimple;
    public List<BuzzSimple> StickiedBuzzSimple;

    public ResponseBuzzSimple$Builder() {}

    public ResponseBuzzSimple$Builder(ResponseBuzzSimple message)
    {
        super(message);
        // A null message leaves all five fields null.
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.clubid = message.clubid;
        // Each list gets its own ArrayList copy; null lists stay null.
        this.BuzzSimple = (message.BuzzSimple == null ? null : new java.util.ArrayList<>(message.BuzzSimple));
        this.StickiedBuzzSimple = (message.StickiedBuzzSimple == null ? null : new java.util.ArrayList<>(message.StickiedBuzzSimple));
    }

    public final ResponseBuzzSimple$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseBuzzSimple$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseBuzzSimple$Builder clubid(Integer clubid)
    {
        this.clubid = clubid;
        return this;
    }

    public final ResponseBuzzSimple$Builder BuzzSimple(List<BuzzSimple> BuzzSimple)
    {
        // checkForNulls screens for null elements; the two lists are checked separately and can
        // differ in length.
        this.BuzzSimple = checkForNulls(BuzzSimple);
        return this;
    }

    public final ResponseBuzzSimple$Builder StickiedBuzzSimple(List<BuzzSimple> StickiedBuzzSimple)
    {
        // Same check for the stickied list, kept apart from BuzzSimple even though both hold the
        // same element type.
        this.StickiedBuzzSimple = checkForNulls(StickiedBuzzSimple);
        return this;
    }

    @Override
    public final ResponseBuzzSimple build()
    {
        return new ResponseBuzzSimple(this);
    }
}
