/*
 * An immutable Wire protobuf message for a club-summary response: a request id, an error code, a
 * repeated ClubSimpleInfo list, a JoinLimit and a Userid, tagged 1 to 5. It is made only by
 * ResponseSimpleClub$Builder.build. equals and hashCode both walk all five fields in tag order, so
 * the two stay consistent.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseSimpleClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    /**
     * These are defaults for unset fields that readers can fall back on; nothing in the
     * constructor applies them, so an unset field stays null.
     */
    public static final List<ClubSimpleInfo> DEFAULT_CLUBSIMPLEINFO = Collections.emptyList();
    public static final Integer DEFAULT_JOINLIMIT = Integer.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer ErrorCode;
    @ProtoField(
            tag = 3,
            label = Message.Label.REPEATED
    )
    public final List<ClubSimpleInfo> ClubSimpleInfo;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT32
    )
    public final Integer JoinLimit;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.INT32
    )
    public final Integer Userid;

    /**
     * Each field is copied from the builder, and the list is frozen with the base class's
     * immutableCopyOf so that later edits to the builder's list cannot change this message.
     */
    ResponseSimpleClub(ResponseSimpleClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubSimpleInfo = immutableCopyOf(builder.ClubSimpleInfo);
        this.JoinLimit = builder.JoinLimit;
        this.Userid = builder.Userid;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            equal = true;
        } else if(!(other instanceof ResponseSimpleClub)) {
            equal = false;
        } else {
            ResponseSimpleClub club = (ResponseSimpleClub)other;
            // All five fields are compared with the base class's two-argument equals helper; the
            // lists compare through List.equals, element by element and in order.
            if(!this.equals(this.RequestId, club.RequestId) || !this.equals(this.ErrorCode, club.ErrorCode) || !this.equals(this.ClubSimpleInfo, club.ClubSimpleInfo) || !this.equals(this.JoinLimit, club.JoinLimit) || !this.equals(this.Userid, club.Userid)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 means "not computed yet", so
        // a message whose hash is really 0 pays for the computation on every call.
        int result = this.hashCode;
        if(result == 0) {
            byte defaultHash = 0;
            int accumulated;
            int partial;
            int fieldHash;
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.ErrorCode != null) {
                fieldHash = this.ErrorCode.hashCode();
            } else {
                fieldHash = 0;
            }

            accumulated = (partial + fieldHash) * 37;
            if(this.ClubSimpleInfo != null) {
                fieldHash = this.ClubSimpleInfo.hashCode();
            } else {
                fieldHash = 0;
            }

            accumulated = (accumulated + fieldHash) * 37;
            if(this.JoinLimit != null) {
                fieldHash = this.JoinLimit.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (accumulated + fieldHash) * 37;
            if(this.Userid != null) {
                fieldHash = this.Userid.hashCode();
            } else {
                fieldHash = defaultHash;
            }

            // For example, with every field null except JoinLimit 5 and Userid 7, the steps give
            // 0, 0, 0, then (0+5)*37=185, then 7+185=192; overflow wraps silently.
            result = fieldHash + partial;
            this.hashCode = result;
        }

        return result;
    }
}
