/*
 * Wire message with four final fields, filled only through AppInfo$Builder; equality compares
 * those fields and the hash is computed once and cached.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppInfo extends Message {

  /**
   * The constructor never applies these DEFAULT_ constants, so a field left unset in the builder
   * stays null here.
   */
  public static final String DEFAULT_ICON_URL = "";
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_ID = 0;
  public static final Integer DEFAULT_LAST_USED_TIMESTAMP = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer id;
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String icon_url;
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer last_used_timestamp;

  AppInfo(final AppInfo$Builder builder) {
    super(builder);
    this.id = builder.id;
    this.name = builder.name;
    this.icon_url = builder.icon_url;
    this.last_used_timestamp = builder.last_used_timestamp;
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof AppInfo)) {
      return false;
    }
    AppInfo l_other = (AppInfo) p_object;
    return equals(id, l_other.id) && equals(name, l_other.name) && equals(icon_url, l_other.icon_url) && equals(last_used_timestamp, l_other.last_used_timestamp);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    // A zero in the hashCode field inherited from Message means not yet computed, so a true hash
    // of 0 is recomputed on every call.
    if (l_hash == 0) {
      // Field hashes are folded in tag order with multiplier 37, null counting as 0; for id 1 and
      // all else null the result is 1·37·37·37 = 50653.
      l_hash = ((((id != null ? id.hashCode() : 0) * 37 + (name != null ? name.hashCode() : 0)) * 37 + (icon_url != null ? icon_url.hashCode() : 0)) * 37 + (last_used_timestamp != null ? last_used_timestamp.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
