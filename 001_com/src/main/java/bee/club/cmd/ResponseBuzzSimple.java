/*
 * Immutable Wire response message with a request id, an error code, clubid and two repeated lists
 * of BuzzSimple, the second named StickiedBuzzSimple, under tags 1 to 5. The package-private
 * constructor copies values from ResponseBuzzSimple$Builder. equals and hashCode cover all five
 * fields in the same order.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzSimple extends Message
{
    /**
     * Defaults for unset fields. The constructor does not apply them, so an unset scalar field
     * stays null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<BuzzSimple> DEFAULT_BUZZSIMPLE = Collections.emptyList();
    public static final List<BuzzSimple> DEFAULT_STICKIEDBUZZSIMPLE = Collections.emptyList();

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String RequestId;

    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer ErrorCode;

    @ProtoField(type=Message.Datatype.INT32, tag=3)
    public final Integer clubid;

    @ProtoField(label=Message.Label.REPEATED, tag=4)
    public final List<BuzzSimple> BuzzSimple;

    @ProtoField(label=Message.Label.REPEATED, tag=5)
    public final List<BuzzSimple> StickiedBuzzSimple;

    ResponseBuzzSimple(ResponseBuzzSimple$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.clubid = builder.clubid;
        // Each list is passed through immutableCopyOf on its own, so neither stays tied to the
        // builder's list objects.
        this.BuzzSimple = Message.immutableCopyOf(builder.BuzzSimple);
        this.StickiedBuzzSimple = Message.immutableCopyOf(builder.StickiedBuzzSimple);
    }

    @Override
    public final boolean equals(Object o) {
        boolean bool = true;
        if (o != this) {
            if (!(o instanceof ResponseBuzzSimple)) {
                bool = false;
            }
            else
            {
                ResponseBuzzSimple other = (ResponseBuzzSimple)o;
                // Both lists must match as well as the three scalars. Comparison uses the
                // inherited null-tolerant helper.
                if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.clubid, other.clubid)) || (!equals(this.BuzzSimple, other.BuzzSimple)) || (!equals(this.StickiedBuzzSimple, other.StickiedBuzzSimple))) {
                    bool = false;
                }
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // Lazily computed and cached in the inherited hashCode field, where 0 means not computed.
        // Example: RequestId null, ErrorCode 2, clubid null and two empty lists give k = 0, then
        // 74, then 2738, so the hash is (1 + 2738)*37 + 1 = 101344.
        int i = this.hashCode;
        if (i == 0) {
            int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            k = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + k) * 37;
            k = ((this.clubid != null ? this.clubid.hashCode() : 0) + k) * 37;
            i = ((this.BuzzSimple != null ? this.BuzzSimple.hashCode() : 0) + k) * 37
                    + (this.StickiedBuzzSimple != null ? this.StickiedBuzzSimple.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
