/*
 * Immutable Wire protobuf request for the apps a user has granted, carrying a request id, os_type
 * and locale string. It is made only through its builder, and equals and hashCode use all three
 * fields, caching the hash.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserGrantedApp extends Message {

  public static final String DEFAULT_REQID = "";
  public static final Integer DEFAULT_OS_TYPE = 0;
  /**
   * The constructor does not apply the empty locale default, so an unset locale arrives as null.
   */
  public static final String DEFAULT_LOCALE = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer os_type;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String locale;

  GetUserGrantedApp(GetUserGrantedApp$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.os_type = builder.os_type;
    this.locale = builder.locale;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserGrantedApp)) return false;
    GetUserGrantedApp o = (GetUserGrantedApp) other;
    return equals(reqid, o.reqid)
        && equals(os_type, o.os_type)
        && equals(locale, o.locale);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Example: reqid null, os_type 2 and locale null give 0, then 2, then 74.
    if (result == 0) {
      result = reqid != null ? reqid.hashCode() : 0;
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
