/*
 * Immutable protobuf message for a buzz record: a 64-bit buzz id, club and user ids, byte content,
 * status, creation time and a comment version, all optional. A caller fills the nested Builder by
 * setters or by copying an existing Buzz, and build() hands it to the package-private constructor,
 * which copies each field unchanged. Unset fields stay null, because the DEFAULT_ constants are
 * not applied here. equals and hashCode use all seven fields in tag order.
 */
package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Buzz extends Message {

  public static final Long DEFAULT_BUZZID = 0L;
  public static final Integer DEFAULT_CLUBID = 0;
  public static final Integer DEFAULT_USERID = 0;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_CTIME = 0;
  public static final Integer DEFAULT_COMMENTVERSION = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer userid;

  /** * 内容 */
  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer status;

  /** * 创建时间 */
  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer ctime;

  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public final Integer commentversion;

  Buzz(Builder Builder) {
    super(Builder);
    this.buzzid = Builder.buzzid;
    this.clubid = Builder.clubid;
    this.userid = Builder.userid;
    this.content = Builder.content;
    this.status = Builder.status;
    this.ctime = Builder.ctime;
    this.commentversion = Builder.commentversion;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Buzz)) return false;
    Buzz o = (Buzz) other;
    // Each pair goes through the inherited null-safe comparison, so two nulls match but null and 0
    // do not, and the chain stops at the first differing field.
    return equals(buzzid, o.buzzid)
        && equals(clubid, o.clubid)
        && equals(userid, o.userid)
        && equals(content, o.content)
        && equals(status, o.status)
        && equals(ctime, o.ctime)
        && equals(commentversion, o.commentversion);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    // 0 marks the cache as empty. The hash folds the fields in tag order, multiplying the running
    // value by 37 before adding each field's hash, and a null field adds 0. Example: with only
    // clubid = 2 set, the running value goes 0, 2, 74, 2738, 101306, 3748322 and ends at
    // 138687914.
    if (hashCode == 0) {
      hashCode = 0;
      hashCode = hashCode * 37 + (buzzid != null ? buzzid.hashCode() : 0);
      hashCode = hashCode * 37 + (clubid != null ? clubid.hashCode() : 0);
      hashCode = hashCode * 37 + (userid != null ? userid.hashCode() : 0);
      hashCode = hashCode * 37 + (content != null ? content.hashCode() : 0);
      hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
      hashCode = hashCode * 37 + (ctime != null ? ctime.hashCode() : 0);
      hashCode = hashCode * 37 + (commentversion != null ? commentversion.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<Buzz> {

      public Long buzzid;
      public Integer clubid;
      public Integer userid;
      public ByteString content;
      public Integer status;
      public Integer ctime;
      public Integer commentversion;

      public Builder() {
      }

      /**
       * Starts from an existing message so it can be edited and rebuilt. With a null source the
       * field copies are skipped and every field stays null.
       */
      public Builder(Buzz o) {
          super(o);
          if (o == null) return;
          this.buzzid = o.buzzid;
          this.clubid = o.clubid;
          this.userid = o.userid;
          this.content = o.content;
          this.status = o.status;
          this.ctime = o.ctime;
          this.commentversion = o.commentversion;
      }

      // Builder methods for each field
      public final Builder buzzid(Long value) {
          this.buzzid = value; return this;
      }

      public final Builder clubid(Integer value) {
          this.clubid = value; return this;
      }

      public final Builder userid(Integer value) {
          this.userid = value; return this;
      }

      public final Builder content(ByteString value) {
          this.content = value; return this;
      }

      public final Builder status(Integer value) {
          this.status = value; return this;
      }

      public final Builder ctime(Integer value) {
          this.ctime = value; return this;
      }

      public final Builder commentversion(Integer value) {
          this.commentversion = value; return this;
      }

      /**
       * No field is declared required, so no check runs here, and an empty builder yields a Buzz
       * whose fields are all null.
       */
      @Override
      public final Buzz build() {
          return new Buzz(this);
      }
  }
}
