/*
 * Immutable protobuf message carrying a required byte-string token (tag 1) and an optional int32
 * style (tag 2), made through its nested Builder. Callers set fields or copy them from an existing
 * message, then call build(), which checks the required token before the constructor copies both
 * values. equals and hashCode use the stored values as they are, so an unset style (null) does not
 * equal an explicit 0.
 */
package P.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QRCodeGenerate extends Message {

  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
  public static final Integer DEFAULT_STYLE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString token;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer style;

  QRCodeGenerate(Builder Builder) {
    super(Builder);
    this.token = Builder.token;
    this.style = Builder.style;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QRCodeGenerate)) return false;
    QRCodeGenerate o = (QRCodeGenerate) other;
    return equals(token, o.token)
        && equals(style, o.style);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a message
    // whose hash comes to 0 is rehashed on each call. Example: token null and style 5 give
    // 0*37+0=0, then 0*37+5=5.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = 0;
      hashCode = hashCode * 37 + (token != null ? token.hashCode() : 0);
      hashCode = hashCode * 37 + (style != null ? style.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<QRCodeGenerate> {

      public ByteString token;
      public Integer style;

      public Builder() {
      }

      public Builder(QRCodeGenerate o) {
          super(o);
          if (o == null) return;
          this.token = o.token;
          this.style = o.style;
      }

      // Builder methods for each field
      public final Builder token(ByteString value) {
          this.token = value; return this;
      }

      public final Builder style(Integer value) {
          this.style = value; return this;
      }

      @Override
      public final QRCodeGenerate build() {
          // Runs the library's required-field check before construction, so a builder with no
          // token set does not produce a message.
          checkRequiredFields();
          return new QRCodeGenerate(this);
      }
  }
}
