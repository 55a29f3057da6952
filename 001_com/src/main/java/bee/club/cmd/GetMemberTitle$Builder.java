/*
 * Holds a request id and a country code, and build() hands this builder to the GetMemberTitle
 * constructor, which copies both strings.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class GetMemberTitle$Builder extends Message.Builder<GetMemberTitle> {
    public String CountryCode;
    public String RequestId;

    public GetMemberTitle$Builder() {
    }

    /**
     * A null message yields a builder with both fields null.
     */
    public GetMemberTitle$Builder(GetMemberTitle message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.CountryCode = message.CountryCode;
        }
    }

    public final GetMemberTitle build() {
        return new GetMemberTitle(this);
    }

    /**
     * The code is stored as given; neither its format nor its length is checked.
     */
    public final GetMemberTitle$Builder CountryCode(String string) {
        this.CountryCode = string;
        return this;
    }

    public final GetMemberTitle$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
