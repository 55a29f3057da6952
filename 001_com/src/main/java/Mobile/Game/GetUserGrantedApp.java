/*
 * Wire message of three final fields created through GetUserGrantedApp$Builder; it compares field
 * by field and caches its hash after the first computation.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserGrantedApp extends Message {

  /**
   * The constructor does not apply these DEFAULT_ values, so an unset locale stays null rather
   * than empty.
   */
  public static final String DEFAULT_LOCALE = "";
  public static final String DEFAULT_REQID = "";
  public static final Integer DEFAULT_OS_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer os_type;
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String locale;

  GetUserGrantedApp(final GetUserGrantedApp$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.os_type = builder.os_type;
    this.locale = builder.locale;
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof GetUserGrantedApp)) {
      return false;
    }
    GetUserGrantedApp l_other = (GetUserGrantedApp) p_object;
    return equals(reqid, l_other.reqid) && equals(os_type, l_other.os_type) && equals(locale, l_other.locale);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    if (l_hash == 0) {
      // Folds the reqid, os_type and locale hashes with multiplier 37 in tag order; a message with
      // all three null hashes to 0, so that value never stays cached.
      l_hash = (((reqid != null ? reqid.hashCode() : 0) * 37 + (os_type != null ? os_type.hashCode() : 0)) * 37 + (locale != null ? locale.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
