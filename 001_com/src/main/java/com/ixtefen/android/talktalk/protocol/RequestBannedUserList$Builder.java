/*
 * Mutable builder for RequestBannedUserList with the same four fields as the MAC-list builder. The
 * chained setters store values without checks. build runs Wire's required-field check, then passes
 * this builder to the message constructor, which reads all four fields from it.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestBannedUserList$Builder extends Message.Builder<RequestBannedUserList> 
{
  public Integer Page;
  public String pattern;
  public Integer SubChannelId;
  /**
   * Page size
   * 
   * */
  public Integer PageSize;

  public RequestBannedUserList$Builder() {
  }

  /**
   * super(message) runs before the null check, and a null message leaves every field null.
   */
  public RequestBannedUserList$Builder(RequestBannedUserList message) {
    super(message);
    if (message == null)
      return;
    this.Page = message.Page;
    this.PageSize = message.PageSize;
    this.SubChannelId = message.SubChannelId;
    this.pattern = message.pattern;
  }

  public final RequestBannedUserList$Builder Page(Integer page) {
    this.Page = page;
    return this;
  }

  public final RequestBannedUserList$Builder pattern(String pattern) {
    this.pattern = pattern;
    return this;
  }

  public final RequestBannedUserList$Builder PageSize(Integer pageSize) {
    this.PageSize = pageSize;
    return this;
  }

  public final RequestBannedUserList$Builder SubChannelId(Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  @Override
  public final RequestBannedUserList build() {
    checkRequiredFields();
    return new RequestBannedUserList(this);
  }
}
