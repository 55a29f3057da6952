/*
 * Builds RequestToken messages: Type comes from the chained setter or is copied from an existing
 * message, and build() passes this builder to the message constructor with no required-field
 * check.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class RequestToken$Builder extends Message.Builder<RequestToken>
{
    public Integer Type;
    
    public RequestToken$Builder() {
    }
    
    public RequestToken$Builder(final RequestToken requestToken) {
        super(requestToken);
        if (requestToken != null) {
            this.Type = requestToken.Type;
        }
    }
    
    public final RequestToken$Builder Type(final Integer type) {
        this.Type = type;
        return this;
    }
    
    @Override
    public final RequestToken build() {
        return new RequestToken(this);
    }
}
