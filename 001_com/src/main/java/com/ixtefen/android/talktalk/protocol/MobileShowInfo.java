/*
 * Immutable message with an icon number, a title, a continue flag and an icon address, all
 * optional, under tags 1 to 4. The public and builder paths both end in the same package
 * constructor. equals and hashCode cover the four fields in tag order, and the hash is cached
 * after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileShowInfo extends Message {

  public static final Long DEFAULT_ICON = 0L;
  public static final String DEFAULT_TITLE = "";
  /**
   * No constructor here assigns these defaults; an unset field remains null.
   */
  public static final Boolean DEFAULT_SCONTINUE = false;
  public static final String DEFAULT_ICONURL = "";
  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long Icon;


  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String Title;
  
  @ProtoField(tag = 3, type = Message.Datatype.BOOL)
  public final Boolean SContinue;
  
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String IconUrl;
  
  /**
   * The parameter order Icon, Title, SContinue, IconUrl must match the delegated constructor; the
   * types alone would not catch a swap of the two strings.
   */
  public MobileShowInfo(Long icon, String title, Boolean scontinue, String iconurl) {
      this(new MobileShowInfo$Builder(), icon, title, scontinue, iconurl);
  }

  MobileShowInfo(MobileShowInfo$Builder builder, Long icon, String title, Boolean scontinue, String iconurl) {
      super(builder);
    this.Icon = icon;
    this.Title = title;
    this.SContinue = scontinue;
    this.IconUrl = iconurl;
  }

  MobileShowInfo(MobileShowInfo$Builder builder) {
      this(builder, builder.Icon, builder.Title, builder.SContinue, builder.IconUrl);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileShowInfo)) return false;
    MobileShowInfo o = (MobileShowInfo) other;
    return equals(Icon, o.Icon)
        && equals(Title, o.Title)
        && equals(SContinue, o.SContinue)
        && equals(IconUrl, o.IconUrl);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: Icon 1L with the rest null gives 1, 37, 1369, then 50653.
      result = Icon != null ? Icon.hashCode() : 0;
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (SContinue != null ? SContinue.hashCode() : 0);
      result = result * 37 + (IconUrl != null ? IconUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
