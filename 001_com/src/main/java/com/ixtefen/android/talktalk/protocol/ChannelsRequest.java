/*
 * Immutable protobuf request asking for one page of channels. It is keyed by Type, paged by Cursor
 * and PageSize, and optionally carries raw-bytes Region, ClientType and Version.
 * ChannelsRequest$Builder.build() checks the three required fields before calling the
 * package-private constructor. The public constructor goes straight to the private one without
 * that check. equals compares the six fields null-safely, and hashCode folds them with factor 37
 * and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelsRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never apply these defaults, so an unset field stays null.
   */
  public static final Integer DEFAULT_TYPE = 0;
  public static final Integer DEFAULT_CURSOR = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  /**
   * Region is a ByteString value sent as BYTES. Its default is the constant ByteString.EMPTY.
   */
  public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTTYPE = 0;
  public static final Integer DEFAULT_VERSION = 0;

  /**
   * Tags 1 to 3 are required on the wire; a message missing any of them cannot be built through
   * the builder.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer Type;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer Cursor;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
  public final Integer PageSize;

  /**
   * Arbitrary bytes, which ByteString compares and hashes by content rather than by identity.
   */
  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString Region;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer ClientType;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer Version;

  public ChannelsRequest(Integer Type, Integer Cursor, Integer PageSize, ByteString Region, Integer ClientType, Integer Version) {
      this(new ChannelsRequest$Builder(), Type, Cursor, PageSize, Region, ClientType, Version);
  }

  private ChannelsRequest(ChannelsRequest$Builder builder, Integer Type, Integer Cursor, Integer PageSize, ByteString Region, Integer ClientType, Integer Version) {
      super(builder);
    this.Type = Type;
    this.Cursor = Cursor;
    this.PageSize = PageSize;
    this.Region = Region;
    this.ClientType = ClientType;
    this.Version = Version;
  }

  ChannelsRequest(ChannelsRequest$Builder builder) {
    this( builder, builder.Type, builder.Cursor, builder.PageSize, builder.Region, builder.ClientType, builder.Version);
    // super(builder) must follow the field assignment so that unknown fields from the builder are
    // kept.
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelsRequest)) return false;
    ChannelsRequest o = (ChannelsRequest) other;
    return equals(Type, o.Type)
        && equals(Cursor, o.Cursor)
        && equals(PageSize, o.PageSize)
        && equals(Region, o.Region)
        && equals(ClientType, o.ClientType)
        && equals(Version, o.Version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: Type 1, Cursor 0, PageSize 20 and the rest null gives 1, then 37, then 1389, then
      // 51393, then 1901541, then 70357017.
      result = Type != null ? Type.hashCode() : 0;
      result = result * 37 + (Cursor != null ? Cursor.hashCode() : 0);
      result = result * 37 + (PageSize != null ? PageSize.hashCode() : 0);
      // Region contributes through ByteString's own hashCode, so equal regions must hash equally for the
      // cached hash to stay consistent with equals.
      result = result * 37 + (Region != null ? Region.hashCode() : 0);
      result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
