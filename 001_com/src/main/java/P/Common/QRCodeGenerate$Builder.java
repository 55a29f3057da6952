package P.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder; fields stay null until set, and null means absent on the wire rather than the
 * default.
 */
public final class QRCodeGenerate$Builder extends Message.Builder<QRCodeGenerate> {

    public ByteString token;
    public Integer style;

    public QRCodeGenerate$Builder() {
    }

    /**
     * Copies field references, not byte contents; a null source leaves an empty builder.
     */
    public QRCodeGenerate$Builder(QRCodeGenerate o) {
        super(o);
        if (o == null) return;
        this.token = o.token;
        this.style = o.style;
    }

    // Builder methods for each field
    public final QRCodeGenerate$Builder token(ByteString value) {
        this.token = value; return this;
    }

    public final QRCodeGenerate$Builder style(Integer value) {
        this.style = value; return this;
    }

    @Override
    public final QRCodeGenerate build() {
        // Throws if token is unset, so set it before calling build().
        checkRequiredFields();
        return new QRCodeGenerate(this);
    }
}
