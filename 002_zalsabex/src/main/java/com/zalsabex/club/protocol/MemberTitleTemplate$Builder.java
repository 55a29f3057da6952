/*
 * Chainable builder for MemberTitleTemplate holding a template name and a list of title strings;
 * build hands the builder to the message constructor, which reads both fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MemberTitleTemplate$Builder extends Message.Builder<com.zalsabex.club.protocol.MemberTitleTemplate>
{
  public String TemplateName;
  public List<String> Title;

  public MemberTitleTemplate$Builder()
  {
  }

  public MemberTitleTemplate$Builder(com.zalsabex.club.protocol.MemberTitleTemplate message)
  {
    super(message);
    // A null message leaves both fields null.
    if (message != null)
    {
      this.TemplateName = message.TemplateName;
      // The title list passes through copyOf, while the name is assigned directly.
      this.Title = com.zalsabex.club.protocol.MemberTitleTemplate.copyOf(message.Title);
    }
  }

  @Override
  public final com.zalsabex.club.protocol.MemberTitleTemplate build()
  {
    return new com.zalsabex.club.protocol.MemberTitleTemplate(this);
  }

  public final MemberTitleTemplate$Builder TemplateName(String templateName)
  {
    this.TemplateName = templateName;
    return this;
  }

  public final MemberTitleTemplate$Builder Title(List<String> titles)
  {
    this.Title = titles;
    return this;
  }
}
