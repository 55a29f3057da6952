package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for MemberTitleTemplate; setters return this so calls can be chained.
 */
public final class MemberTitleTemplate$Builder extends Message.Builder<com.zalsabex.club.protocol.MemberTitleTemplate>
{
  public String TemplateName;
  public List<String> Title;

  public MemberTitleTemplate$Builder()
  {
  }

  public MemberTitleTemplate$Builder(com.zalsabex.club.protocol.MemberTitleTemplate paramMemberTitleTemplate)
  {
    super(paramMemberTitleTemplate);
    // A null source leaves both fields null.
    if (paramMemberTitleTemplate != null)
    {
      this.TemplateName = paramMemberTitleTemplate.TemplateName;
      // The list is copied so edits made through this builder leave the source message unchanged.
      this.Title = com.zalsabex.club.protocol.MemberTitleTemplate.copyOf(paramMemberTitleTemplate.Title);
    }
  }

  @Override
  public final com.zalsabex.club.protocol.MemberTitleTemplate build()
  {
    return new com.zalsabex.club.protocol.MemberTitleTemplate(this);
  }

  public final MemberTitleTemplate$Builder TemplateName(String paramString)
  {
    this.TemplateName = paramString;
    return this;
  }

  public final MemberTitleTemplate$Builder Title(List<String> paramList)
  {
    this.Title = paramList;
    return this;
  }
}
