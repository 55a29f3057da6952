/*
 * Gathers a request id, club id, comment text and a distance. build() hands this builder to the
 * JoinClub constructor, which copies each value.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class JoinClub$Builder extends Message.Builder<JoinClub> {
    public String Comment;
    public Integer ClubId;
    public Double Distance;
    public String RequestId;

    public JoinClub$Builder() {
    }

    /**
     * A null message leaves all four fields null; otherwise each immutable value is shared by
     * reference.
     */
    public JoinClub$Builder(JoinClub message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.Comment = message.Comment;
            this.Distance = message.Distance;
        }
    }

    public final JoinClub build() {
        return new JoinClub(this);
    }

    public final JoinClub$Builder ClubId(Integer n) {
        this.ClubId = n;
        return this;
    }

    public final JoinClub$Builder Comment(String string) {
        this.Comment = string;
        return this;
    }

    /**
     * No check is made for sign, NaN or infinity; the value is kept as given.
     */
    public final JoinClub$Builder Distance(Double d) {
        this.Distance = d;
        return this;
    }

    public final JoinClub$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
