package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for ReportInfo. Chained setters return this.
 */
public final class ReportInfo$Builder extends Message.Builder<ReportInfo> {
    public ByteString RequestId;
    public Integer UserId;
    public Integer ReportType;
    public ByteString Content;

    public ReportInfo$Builder() {
    }

    /**
     * A null message leaves all four fields null.
     */
    public ReportInfo$Builder(ReportInfo message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.UserId = message.UserId;
            this.ReportType = message.ReportType;
            this.Content = message.Content;
        }

    }

    public final ReportInfo$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ReportInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ReportInfo$Builder ReportType(Integer ReportType) {
        this.ReportType = ReportType;
        return this;
    }

    /**
     * Takes the byte string as given. Null means unset.
     */
    public final ReportInfo$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public final ReportInfo build() {
        return new ReportInfo(this);
    }
}
