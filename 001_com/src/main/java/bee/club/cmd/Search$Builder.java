/*
 * Collects the four search fields through chained setters and turns them into an immutable Search.
 * build() first runs the library's required-field check, so Keyword must be set before building or
 * the call fails.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class Search$Builder extends Message.Builder<Search> {

    public String RequestId;
    public String Keyword;
    public Double Latitude;
    public Double Longitude;

    public Search$Builder() {}

    /**
     * Seeds a builder from an existing message so that a copy can be altered. The null check comes
     * after super(message), so a null message gives an empty builder.
     */
    public Search$Builder(Search message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Keyword = message.Keyword;
        this.Latitude = message.Latitude;
        this.Longitude = message.Longitude;
    }

    public final Search$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final Search$Builder Keyword(String Keyword) {
        this.Keyword = Keyword;
        return this;
    }

    public final Search$Builder Latitude(Double Latitude) {
        this.Latitude = Latitude;
        return this;
    }

    public final Search$Builder Longitude(Double Longitude) {
        this.Longitude = Longitude;
        return this;
    }

    @Override
    public final Search build() {
        checkRequiredFields();
        return new Search(this);
    }
}
