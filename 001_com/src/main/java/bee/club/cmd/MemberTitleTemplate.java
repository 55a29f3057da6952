/*
 * Immutable protobuf message pairing one string with a repeated string list, made only by its
 * builder. equals compares both fields, and hashCode caches its result in the inherited hashCode
 * field.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MemberTitleTemplate extends Message {
    /**
     * An unset name stays null rather than taking this empty-string default, because the
     * constructor copies the builder fields directly.
     */
    public static final String DEFAULT_TEMPLATENAME = "";
    public static final List<String> DEFAULT_TITLE = Collections.<String>emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String TemplateName;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2,
            type = Message.Datatype.STRING
    )
    public final List<String> Title;

    MemberTitleTemplate(MemberTitleTemplate$Builder builder) {
        super(builder);
        this.TemplateName = builder.TemplateName;
        this.Title = immutableCopyOf(builder.Title);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MemberTitleTemplate)) {
            return false;
        } else {
            MemberTitleTemplate o = (MemberTitleTemplate)other;
            return equals(this.TemplateName, o.TemplateName) && equals(this.Title, o.Title);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // With the name and Title both null the hash is 0 and is recomputed on each call.
        // Otherwise the name hash times 37, plus the list hash, is stored.
        if (result == 0) {
            int result1 = this.TemplateName != null?this.TemplateName.hashCode():0;
            result1 = result1 * 37 + (this.Title != null?this.Title.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }
}
