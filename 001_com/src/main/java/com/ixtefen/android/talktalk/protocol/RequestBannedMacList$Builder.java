/*
 * Mutable builder for RequestBannedMacList. Callers set Page, PageSize, SubChannelId and pattern
 * through chained setters, each of which returns the same builder. build then runs Wire's
 * required-field check and passes this builder to the message's package-private constructor, which
 * copies every field across.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestBannedMacList$Builder extends Message.Builder<RequestBannedMacList> 
{
  public Integer Page;
  public String pattern;
  public Integer SubChannelId;
  /**
   * Page size
   * 
   * */
  public Integer PageSize;

  public RequestBannedMacList$Builder() {
  }

  public RequestBannedMacList$Builder(RequestBannedMacList message) {
    super(message);
    // A null message leaves all four fields null, as the no-argument constructor does. Otherwise
    // each field is copied by reference from the message.
    if (message == null)
      return;
    this.Page = message.Page;
    this.PageSize = message.PageSize;
    this.SubChannelId = message.SubChannelId;
    this.pattern = message.pattern;
  }

  public final RequestBannedMacList$Builder Page(Integer page) {
    this.Page = page;
    return this;
  }

  public final RequestBannedMacList$Builder pattern(String pattern) {
    this.pattern = pattern;
    return this;
  }

  public final RequestBannedMacList$Builder PageSize(Integer pageSize) {
    this.PageSize = pageSize;
    return this;
  }

  public final RequestBannedMacList$Builder SubChannelId(Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  @Override
  public final RequestBannedMacList build() {
    checkRequiredFields();
    return new RequestBannedMacList(this);
  }
}
