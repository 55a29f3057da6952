/*
 * Protobuf message of a template name (tag 1) and repeated title strings (tag 2), built from
 * MemberTitleTemplate$Builder with the titles passed through immutableCopyOf. equals compares both
 * fields and hashCode stores its result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MemberTitleTemplate extends Message
{
  public static final String DEFAULT_TEMPLATENAME = "";
  public static final List<String> DEFAULT_TITLE = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String TemplateName;

  @ProtoField(tag=2, label=Message.Label.REPEATED, type=Message.Datatype.STRING)
  public final List<String> Title;

  MemberTitleTemplate(MemberTitleTemplate$Builder builder)
  {
    super(builder);
    this.TemplateName = builder.TemplateName;
    this.Title = immutableCopyOf(builder.Title);
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof MemberTitleTemplate))
      {
        bool = false;
      }
      else
      {
        MemberTitleTemplate other = (MemberTitleTemplate)o;
        if ((!equals(this.TemplateName, other.TemplateName)) || (!equals(this.Title, other.Title))) {
          bool = false;
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // A computed hash of zero is not kept and is recomputed on every call.
    if (i == 0)
    {
      int j = this.TemplateName != null ? this.TemplateName.hashCode() : 0;
      int k = this.Title != null ? this.Title.hashCode() : 0;
      // Example: a null TemplateName and titles ["a"] give 0 * 37 + (31 + 97) = 128.
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
