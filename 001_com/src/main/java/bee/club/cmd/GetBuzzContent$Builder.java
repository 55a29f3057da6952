/*
 * Gathers a request id, a club id and buzz ids through chained setters, and build() hands this
 * builder to the GetBuzzContent constructor, which copies the current field values.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzContent$Builder extends Message.Builder<GetBuzzContent> {
    public List<Long> BuzzIds;
    public Integer ClubId;
    public String RequestId;

    public GetBuzzContent$Builder() {
    }

    public GetBuzzContent$Builder(GetBuzzContent message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            // Copies the message's list into a fresh ArrayList, so later edits made through the
            // builder leave the message unchanged; a null list stays null.
            this.BuzzIds = (message.BuzzIds == null ? null : new java.util.ArrayList<>(message.BuzzIds));
        }
    }

    public final GetBuzzContent build() {
        return new GetBuzzContent(this);
    }

    /**
     * Stores the caller's list reference directly; nothing here checks for null or copies it.
     */
    public final GetBuzzContent$Builder BuzzIds(List<Long> list) {
        this.BuzzIds = list;
        return this;
    }

    public final GetBuzzContent$Builder ClubId(Integer n) {
        this.ClubId = n;
        return this;
    }

    public final GetBuzzContent$Builder RequestId(String string) {
        this.RequestId = string;
        return this;
    }
}
