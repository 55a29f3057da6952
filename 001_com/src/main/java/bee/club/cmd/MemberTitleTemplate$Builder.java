/*
 * Builds a MemberTitleTemplate from a template name and a list of titles, either from scratch or
 * seeded from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class MemberTitleTemplate$Builder extends Message.Builder<MemberTitleTemplate> {
    public String TemplateName;
    public List<String> Title;

    public MemberTitleTemplate$Builder() {
    }

    public MemberTitleTemplate$Builder(MemberTitleTemplate message) {
        super(message);
        if(message != null) {
            this.TemplateName = message.TemplateName;
            // The titles are copied into a new ArrayList, so later edits through this builder
            // leave the source message's list untouched.
            this.Title = (message.Title == null ? null : new java.util.ArrayList<>(message.Title));
        }

    }

    public final MemberTitleTemplate$Builder TemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
        return this;
    }

    public final MemberTitleTemplate$Builder Title(List<String> Title) {
        this.Title = Title;
        return this;
    }

    @Override
    public final MemberTitleTemplate build() {
        return new MemberTitleTemplate(this);
    }
}
