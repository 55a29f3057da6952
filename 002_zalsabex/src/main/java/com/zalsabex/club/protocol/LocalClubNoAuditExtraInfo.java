/*
 * Protobuf message pairing an int64 cover value with two repeated fields, rank title strings and
 * int64 sticky buzz ids. Its constructor assigns cover directly and runs both lists through
 * immutableCopyOf; equals compares all three fields and hashCode keeps a 37-based combination of
 * them.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubNoAuditExtraInfo extends Message
{
  public static final Long DEFAULT_COVER = Long.valueOf(0L);
  public static final List<String> DEFAULT_RANKTITLES = Collections.emptyList();
  public static final List<Long> DEFAULT_STICKYBUZZID = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long cover;

  @ProtoField(tag=2, label=Message.Label.REPEATED, type=Message.Datatype.STRING)
  public final List<String> rankTitles;

  @ProtoField(tag=3, label=Message.Label.REPEATED, type=Message.Datatype.INT64)
  public final List<Long> stickybuzzid;

  LocalClubNoAuditExtraInfo(LocalClubNoAuditExtraInfo$Builder builder)
  {
    super(builder);
    this.cover = builder.cover;
    this.rankTitles = immutableCopyOf(builder.rankTitles);
    this.stickybuzzid = immutableCopyOf(builder.stickybuzzid);
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof LocalClubNoAuditExtraInfo))
      {
        bool = false;
      }
      else
      {
        LocalClubNoAuditExtraInfo other = (LocalClubNoAuditExtraInfo)o;
        if ((!equals(this.cover, other.cover)) || (!equals(this.rankTitles, other.rankTitles)) || (!equals(this.stickybuzzid, other.stickybuzzid))) {
          bool = false;
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // A zero hash is taken as not yet computed and is worked out again.
    if (i == 0)
    {
      int j = this.cover != null ? this.cover.hashCode() : 0;
      i = j * 37;
      int k = this.rankTitles != null ? this.rankTitles.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.stickybuzzid != null ? this.stickybuzzid.hashCode() : 0;
      // Example: cover 1, empty rankTitles and stickybuzzid [2] give (1 * 37 + 1) * 37 + (31 + 2)
      // = 1439, with list hashes per the List rule.
      i += m;
      this.hashCode = i;
    }
    return i;
  }
}
