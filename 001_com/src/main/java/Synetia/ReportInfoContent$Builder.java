package Synetia;

import com.squareup.wire.Message;

/**
 * Mutable builder for ReportInfoContent. Setters return this for chaining.
 */
public final class ReportInfoContent$Builder extends Message.Builder<ReportInfoContent> {
    public String ScreenShot;
    public String ChatHistory;

    public ReportInfoContent$Builder() {
    }

    /**
     * A null message leaves both fields null.
     */
    public ReportInfoContent$Builder(ReportInfoContent message) {
        super(message);
        if (message != null) {
            this.ScreenShot = message.ScreenShot;
            this.ChatHistory = message.ChatHistory;
        }

    }

    public final ReportInfoContent$Builder ScreenShot(String ScreenShot) {
        this.ScreenShot = ScreenShot;
        return this;
    }

    public final ReportInfoContent$Builder ChatHistory(String ChatHistory) {
        this.ChatHistory = ChatHistory;
        return this;
    }

    @Override
    public final ReportInfoContent build() {
        return new ReportInfoContent(this);
    }
}
