/*
 * Immutable Wire protobuf message carrying one app's id, name, icon URL and last-used timestamp,
 * created only through AppInfo$Builder. equals and hashCode both cover all four fields, and the
 * hash is cached after its first computation.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppInfo extends Message {

  /**
   * The constructor does not apply these defaults, so a field never set on the builder stays null
   * here.
   */
  public static final Integer DEFAULT_ID = 0;
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_ICON_URL = "";
  public static final Integer DEFAULT_LAST_USED_TIMESTAMP = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String icon_url;

  /**
   * Declared UINT32 but held in a signed Integer, so values above 2147483647 read back as
   * negative.
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer last_used_timestamp;

  AppInfo(AppInfo$Builder builder) {
    super(builder);
    this.id = builder.id;
    this.name = builder.name;
    this.icon_url = builder.icon_url;
    this.last_used_timestamp = builder.last_used_timestamp;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfo)) return false;
    AppInfo o = (AppInfo) other;
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(icon_url, o.icon_url)
        && equals(last_used_timestamp, o.last_used_timestamp);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means the hash is not yet computed, and the result is cached in the inherited field.
    // Example: id 1 with the rest null gives 1, then 37, 1369 and 50653. A hash that really is 0
    // is recomputed on every call.
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (icon_url != null ? icon_url.hashCode() : 0);
      result = result * 37 + (last_used_timestamp != null ? last_used_timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
