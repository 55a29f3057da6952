package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for OAuthRawInfo; setters accept null and return the builder.
 */
public final class OAuthRawInfo$Builder extends Message.Builder<OAuthRawInfo>
{
    public String Provider;
    public String Account;
    public ByteString Content;
    
    public OAuthRawInfo$Builder() {
    }
    
    public OAuthRawInfo$Builder(final OAuthRawInfo oAuthRawInfo) {
        super(oAuthRawInfo);
        if (oAuthRawInfo != null) {
            this.Provider = oAuthRawInfo.Provider;
            this.Account = oAuthRawInfo.Account;
            this.Content = oAuthRawInfo.Content;
        }
    }
    
    public final OAuthRawInfo$Builder Provider(final String provider) {
        this.Provider = provider;
        return this;
    }
    
    public final OAuthRawInfo$Builder Account(final String account) {
        this.Account = account;
        return this;
    }
    
    public final OAuthRawInfo$Builder Content(final ByteString content) {
        this.Content = content;
        return this;
    }
    
    @Override
    public final OAuthRawInfo build() {
        // Rejects the build when Provider or Account is unset.
        this.checkRequiredFields();
        return new OAuthRawInfo(this);
    }
}
