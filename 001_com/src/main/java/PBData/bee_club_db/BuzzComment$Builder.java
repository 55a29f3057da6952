package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for BuzzComment; setters chain and accept null, which leaves the field absent on
 * the wire.
 */
public final class BuzzComment$Builder extends Message.Builder<BuzzComment> {

    public Long commentid;
    public Long buzzid;
    public Integer clubid;
    public Integer userid;
    public ByteString content;
    public Integer status;
    public Integer ctime;
    public Integer commenttype;
    public Integer mentioneduid;

    public BuzzComment$Builder() {
    }

    /**
     * Copies field references only; passing null gives an empty builder rather than failing.
     */
    public BuzzComment$Builder(BuzzComment o) {
        super(o);
        if (o == null) return;
        this.commentid = o.commentid;
        this.buzzid = o.buzzid;
        this.clubid = o.clubid;
        this.userid = o.userid;
        this.content = o.content;
        this.status = o.status;
        this.ctime = o.ctime;
        this.commenttype = o.commenttype;
        this.mentioneduid = o.mentioneduid;
    }

    // Builder methods for each field
    public final BuzzComment$Builder commentid(Long value) {
        this.commentid = value; return this;
    }

    public final BuzzComment$Builder buzzid(Long value) {
        this.buzzid = value; return this;
    }

    public final BuzzComment$Builder clubid(Integer value) {
        this.clubid = value; return this;
    }

    public final BuzzComment$Builder userid(Integer value) {
        this.userid = value; return this;
    }

    public final BuzzComment$Builder content(ByteString value) {
        this.content = value; return this;
    }

    public final BuzzComment$Builder status(Integer value) {
        this.status = value; return this;
    }

    public final BuzzComment$Builder ctime(Integer value) {
        this.ctime = value; return this;
    }

    public final BuzzComment$Builder commenttype(Integer value) {
        this.commenttype = value; return this;
    }

    public final BuzzComment$Builder mentioneduid(Integer value) {
        this.mentioneduid = value; return this;
    }

    @Override
    public final BuzzComment build() {
        return new BuzzComment(this);
    }
}
