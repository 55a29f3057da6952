/*
 * Immutable Wire message that pairs a template name (string, tag 1) with a repeated list of title
 * strings (tag 2). The public constructor and MemberTitleTemplate$Builder.build both end in the
 * package-private constructor. That constructor stores the name and passes Title through
 * immutableCopyOf. equals and hashCode use only these two fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MemberTitleTemplate extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor substitutes these defaults, so an unset TemplateName remains null.
     */
    public static final String DEFAULT_TEMPLATENAME = "";
    public static final List<String> DEFAULT_TITLE = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String TemplateName;

    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public final List<String> Title;

    public MemberTitleTemplate(String TemplateName, List<String> Title) {
        this(new MemberTitleTemplate$Builder(), TemplateName, Title);
    }

    MemberTitleTemplate(MemberTitleTemplate$Builder builder, String TemplateName, List<String> Title) {
        super(builder);
        this.TemplateName = TemplateName;
        this.Title = immutableCopyOf(Title);
    }

    /**
     * super(builder) keeps any unknown fields from the builder.
     */
    MemberTitleTemplate(MemberTitleTemplate$Builder builder) {
        this(builder, builder.TemplateName, builder.Title);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.MemberTitleTemplate)) return false;
        MemberTitleTemplate o = (MemberTitleTemplate)other;
        return equals(TemplateName, o.TemplateName) && equals(Title, o.Title);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = TemplateName != null ? TemplateName.hashCode() : 0;
            // A null Title contributes 1, as an empty list would. Example: TemplateName null and
            // Title null give 0*37+1 = 1. Any stored nonzero result is reused on later calls.
            result = result * 37 + (Title != null ? Title.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
