/*
 * Builder for OptionResult holding an option id and a total. Setters return this for chaining, and
 * build() passes the builder to OptionResult's package-private constructor.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

public final class OptionResult$Builder extends Message.Builder<OptionResult>
{
    public Integer OptionId;
    public Integer Total;
    
    public OptionResult$Builder() {
    }
    
    /**
     * A null source keeps both fields null instead of throwing.
     */
    public OptionResult$Builder(final OptionResult optionResult) {
        super(optionResult);
        if (optionResult != null) {
            this.OptionId = optionResult.OptionId;
            this.Total = optionResult.Total;
        }
    }
    
    public final OptionResult$Builder OptionId(final Integer optionId) {
        this.OptionId = optionId;
        return this;
    }
    
    public final OptionResult$Builder Total(final Integer total) {
        this.Total = total;
        return this;
    }
    
    @Override
    public final OptionResult build() {
        return new OptionResult(this);
    }
}
