/*
 * Gathers the five fields of a sticky-buzz response (request id, error code, Clubid, OpType and
 * the Long Buzzid) through setters that each return the builder for chaining. build passes the
 * builder to ResponseStickyBuzz, which copies the fields, and the copy constructor starts from an
 * existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class ResponseStickyBuzz$Builder extends Message.Builder<ResponseStickyBuzz> {
    public String RequestId;
    public Integer ErrorCode;
    public Integer Clubid;
    public Integer OpType;
    public Long Buzzid;

    public ResponseStickyBuzz$Builder() {
    }

    /**
     * A null message leaves every field null, which is the same state the no-argument constructor
     * gives.
     */
    public ResponseStickyBuzz$Builder(ResponseStickyBuzz buzz) {
        super(buzz);
        if(buzz != null) {
            this.RequestId = buzz.RequestId;
            this.ErrorCode = buzz.ErrorCode;
            this.Clubid = buzz.Clubid;
            this.OpType = buzz.OpType;
            this.Buzzid = buzz.Buzzid;
        }

    }

    public final ResponseStickyBuzz$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponseStickyBuzz$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    public final ResponseStickyBuzz$Builder Clubid(Integer clubid) {
        this.Clubid = clubid;
        return this;
    }

    public final ResponseStickyBuzz$Builder OpType(Integer opType) {
        this.OpType = opType;
        return this;
    }

    public final ResponseStickyBuzz$Builder Buzzid(Long buzzid) {
        this.Buzzid = buzzid;
        return this;
    }

    @Override
    public final ResponseStickyBuzz build() {
        // Each call makes a new message from the current fields, so the builder can be changed and
        // built again afterwards.
        return new ResponseStickyBuzz(this);
    }
}
