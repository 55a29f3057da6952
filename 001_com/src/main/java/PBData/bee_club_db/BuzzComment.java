/*
 * Immutable protobuf message for a comment on a buzz: its own 64-bit id, the buzz and club it
 * belongs to, the author, byte content, status, creation time, a comment type and the id of a
 * mentioned user, all optional. Messages are made through the nested Builder, which is filled by
 * setters or copied from an existing comment, and its build() passes it straight to the
 * package-private constructor. equals and hashCode cover all nine fields in tag order and treat
 * null as distinct from the zero DEFAULT_ values.
 */
package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzComment extends Message {

  public static final Long DEFAULT_COMMENTID = 0L;
  public static final Long DEFAULT_BUZZID = 0L;
  public static final Integer DEFAULT_CLUBID = 0;
  public static final Integer DEFAULT_USERID = 0;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_CTIME = 0;
  public static final Integer DEFAULT_COMMENTTYPE = 0;
  public static final Integer DEFAULT_MENTIONEDUID = 0;

  /** * 评论id */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long commentid;

  /** * 当前评论的buzz id */
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long buzzid;

  /** * 当前评论所属的小组id */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer clubid;

  /** * 评论用户id */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer userid;

  /** * 评论内容 */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer status;

  /** * 评论的创建时间 */
  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public final Integer ctime;

  /** * 评论类型 */
  @ProtoField(tag = 8, type = Message.Datatype.INT32)
  public final Integer commenttype;

  /** * 被回复评论作者id */
  @ProtoField(tag = 9, type = Message.Datatype.INT32)
  public final Integer mentioneduid;

  /**
   * Field values are taken from the builder as they stand and nothing is validated, so a comment
   * can be built without a commentid or buzzid.
   */
  BuzzComment(Builder Builder) {
    super(Builder);
    this.commentid = Builder.commentid;
    this.buzzid = Builder.buzzid;
    this.clubid = Builder.clubid;
    this.userid = Builder.userid;
    this.content = Builder.content;
    this.status = Builder.status;
    this.ctime = Builder.ctime;
    this.commenttype = Builder.commenttype;
    this.mentioneduid = Builder.mentioneduid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzComment)) return false;
    BuzzComment o = (BuzzComment) other;
    // Compares field by field with the inherited null-safe helper and returns false at the first
    // mismatch. Two comments are equal only when all nine values match, including the content
    // bytes.
    return equals(commentid, o.commentid)
        && equals(buzzid, o.buzzid)
        && equals(clubid, o.clubid)
        && equals(userid, o.userid)
        && equals(content, o.content)
        && equals(status, o.status)
        && equals(ctime, o.ctime)
        && equals(commenttype, o.commenttype)
        && equals(mentioneduid, o.mentioneduid);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    // Computed once and stored in the inherited cache field. A result of 0 cannot be told apart
    // from not-yet-computed, so it is recomputed on each call. Example: with only commentid = 1
    // and mentioneduid = 3 set, the 1 is multiplied by 37 for each of the eight later fields,
    // giving 37^8, which overflows int and wraps, and then 3 is added.
    if (hashCode == 0) {
      hashCode = 0;
      hashCode = hashCode * 37 + (commentid != null ? commentid.hashCode() : 0);
      hashCode = hashCode * 37 + (buzzid != null ? buzzid.hashCode() : 0);
      hashCode = hashCode * 37 + (clubid != null ? clubid.hashCode() : 0);
      hashCode = hashCode * 37 + (userid != null ? userid.hashCode() : 0);
      hashCode = hashCode * 37 + (content != null ? content.hashCode() : 0);
      hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
      hashCode = hashCode * 37 + (ctime != null ? ctime.hashCode() : 0);
      hashCode = hashCode * 37 + (commenttype != null ? commenttype.hashCode() : 0);
      hashCode = hashCode * 37 + (mentioneduid != null ? mentioneduid.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<BuzzComment> {

      public Long commentid;
      public Long buzzid;
      public Integer clubid;
      public Integer userid;
      public ByteString content;
      public Integer status;
      public Integer ctime;
      public Integer commenttype;
      public Integer mentioneduid;

      public Builder() {
      }

      /**
       * A null source skips the copies and leaves an empty builder. Otherwise all nine fields are
       * copied, so build() recreates an equal comment unless a setter changes something first.
       */
      public Builder(BuzzComment o) {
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
      public final Builder commentid(Long value) {
          this.commentid = value; return this;
      }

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

      public final Builder commenttype(Integer value) {
          this.commenttype = value; return this;
      }

      public final Builder mentioneduid(Integer value) {
          this.mentioneduid = value; return this;
      }

      /**
       * With no required fields this performs no check, and calling it twice on the same builder
       * gives two distinct but equal messages.
       */
      @Override
      public final BuzzComment build() {
          return new BuzzComment(this);
      }
  }
}
