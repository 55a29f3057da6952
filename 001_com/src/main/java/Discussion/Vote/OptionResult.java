/*
 * Wire message that pairs an int32 option id with an int32 total and is built through
 * OptionResult$Builder. equals compares both fields, and hashCode caches its value in the
 * inherited field.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OptionResult extends Message
{
    public static final Integer DEFAULT_OPTIONID = Integer.valueOf(0);
    public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer OptionId;
    /**
     * Both fields are boxed, so either one is null when the builder never set it.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Total;
    
    OptionResult(final OptionResult$Builder builder) {
        super(builder);
        this.OptionId = builder.OptionId;
        this.Total = builder.Total;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OptionResult)) {
            return false;
        }
        final OptionResult optionResult = (OptionResult)o;
        return equals(this.OptionId, optionResult.OptionId) && equals(this.Total, optionResult.Total);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // 0 doubles as "not computed", so a zero hash is not kept.
        if (hashCode != 0) {
            return hashCode;
        }
        int optionIdHash = 0;
        if (this.OptionId != null) {
            optionIdHash = this.OptionId.hashCode();
        }
        final int partial = optionIdHash * 37;
        int totalHash = 0;
        if (this.Total != null) {
            totalHash = this.Total.hashCode();
        }
        // Example: OptionId 2 and Total 10 give 2 * 37 + 10 = 84. Swapping the two values gives 10
        // * 37 + 2 = 372, so field order changes the hash.
        final int result = partial + totalHash;
        this.hashCode = result;
        return result;
    }
}
