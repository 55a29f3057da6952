package Synetia;

import com.squareup.wire.Message;

/**
 * Mutable builder for ReportBuzzInfoContent. Setters return this so calls can be chained.
 */
public final class ReportBuzzInfoContent$Builder extends Message.Builder<ReportBuzzInfoContent> {
    public String ChatHistory;
    public Long BuzzId;
    public Integer ClubId;

    public ReportBuzzInfoContent$Builder() {
    }

    /**
     * Copy constructor. A null message leaves all three fields null.
     */
    public ReportBuzzInfoContent$Builder(ReportBuzzInfoContent message) {
        super(message);
        if (message != null) {
            this.ChatHistory = message.ChatHistory;
            this.BuzzId = message.BuzzId;
            this.ClubId = message.ClubId;
        }

    }

    public final ReportBuzzInfoContent$Builder ChatHistory(String ChatHistory) {
        this.ChatHistory = ChatHistory;
        return this;
    }

    /**
     * The value is boxed, so null is accepted and means unset.
     */
    public final ReportBuzzInfoContent$Builder BuzzId(Long BuzzId) {
        this.BuzzId = BuzzId;
        return this;
    }

    public final ReportBuzzInfoContent$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    @Override
    public final ReportBuzzInfoContent build() {
        return new ReportBuzzInfoContent(this);
    }
}
