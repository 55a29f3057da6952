/*
 * Asks about one discussion as a Wire protobuf message, with a required 64-bit DiscussionId plus
 * optional 32-bit Version and MemberVersion numbers. The nested Builder takes each value through a
 * chained setter, build() checks the id, and the package-private constructor copies all three into
 * final fields. equals compares all three, and hashCode folds them in declaration order and caches
 * the result.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RequestDiscussionInfo extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  /**
   * Zero defaults for the two version fields; the constructor keeps null when they are unset
   * rather than substituting these.
   */
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_MEMBERVERSION = 0;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = INT32)
  public final Integer Version;

  @ProtoField(tag = 3, type = INT32)
  public final Integer MemberVersion;

  RequestDiscussionInfo(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Version = builder.Version;
    this.MemberVersion = builder.MemberVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RequestDiscussionInfo)) return false;
    RequestDiscussionInfo o_ = (RequestDiscussionInfo) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(Version, o_.Version)
        && equals(MemberVersion, o_.MemberVersion);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // Example: DiscussionId 5, Version 3 and MemberVersion 2 give 5, then 5*37+3 = 188, then
      // 188*37+2 = 6958. Because Version is folded in before MemberVersion, swapping their values
      // changes the hash.
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      hashCode = hashCode * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = hashCode * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<RequestDiscussionInfo> {

    public Long DiscussionId;

    public Integer Version;

    public Integer MemberVersion;

    public Builder() {
      super();
    }

    public Builder(RequestDiscussionInfo message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Version = message.Version;
      this.MemberVersion = message.MemberVersion;
    }

    public final Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public final Builder Version(Integer Version) {
      this.Version = Version;
      return this;
    }

    public final Builder MemberVersion(Integer MemberVersion) {
      this.MemberVersion = MemberVersion;
      return this;
    }

    @Override
    public final RequestDiscussionInfo build() {
      // Only DiscussionId is REQUIRED; either version field may be left null.
      checkRequiredFields();
      return new RequestDiscussionInfo(this);
    }
  }
}
