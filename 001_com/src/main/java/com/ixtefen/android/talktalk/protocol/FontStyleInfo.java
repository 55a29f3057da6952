/*
 * Immutable Wire protobuf message for a text style: a name string, three booleans and two signed
 * 32-bit integers, all optional. It is created by FontStyleInfo$Builder.build() or by the public
 * constructor, and both end in the package-private constructor that stores the values. equals
 * compares all six fields null-safely, and hashCode folds them with factor 37 and caches the
 * result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FontStyleInfo extends Message {

    /**
     * These defaults are only constants; an unset field stays null in the message, so code reading
     * a field has to fall back to the constant itself.
     */
    public static final String DEFAULT_FONTNAME = "Tahoma";
    public static final Boolean DEFAULT_BOLD = false;
    public static final Boolean DEFAULT_ITALIC = false;
    public static final Boolean DEFAULT_UNDERLINE = false;
    public static final Integer DEFAULT_COLOR = 0;
    public static final Integer DEFAULT_FONTSIZE = 13;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String FontName;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.BOOL
    )
    public final Boolean Bold;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.BOOL
    )
    public final Boolean Italic;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.BOOL
    )
    public final Boolean Underline;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.INT32
    )
    public final Integer Color;
    @ProtoField(
            tag = 6,
            type = Message.Datatype.INT32
    )
    public final Integer FontSize;

    /**
     * Hands an empty builder to the base class, so no unknown fields are attached.
     */
    public FontStyleInfo(String FontName, Boolean Bold, Boolean Italic, Boolean Underline, Integer Color, Integer FontSize) {
        this(new FontStyleInfo$Builder(), FontName, Bold, Italic, Underline, Color, FontSize);
    }

    FontStyleInfo(FontStyleInfo$Builder builder, String FontName, Boolean Bold, Boolean Italic, Boolean Underline, Integer Color, Integer FontSize) {
        super(builder);
        this.FontName = FontName;
        this.Bold = Bold;
        this.Italic = Italic;
        this.Underline = Underline;
        this.Color = Color;
        this.FontSize = FontSize;
    }

    /**
     * super(builder) hands the builder to the Wire base class, which also carries over any unknown
     * fields the builder holds.
     */
    FontStyleInfo(FontStyleInfo$Builder builder) {
        this(builder, builder.FontName, builder.Bold, builder.Italic, builder.Underline, builder.Color, builder.FontSize);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FontStyleInfo)) {
            return false;
        } else {
            FontStyleInfo o = (FontStyleInfo) other;
            return equals(this.FontName, o.FontName) && equals(this.Bold, o.Bold) && equals(this.Italic, o.Italic) && equals(this.Underline, o.Underline) && equals(this.Color, o.Color) && equals(this.FontSize, o.FontSize);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Worked example: FontName null, Bold true (hash 1231), Italic false (1237), Underline
        // null, Color 0 and FontSize 13 give 46784 after the second step and 64047296 after the
        // third. The last step reaches 2369749965, which exceeds the int range and wraps, so the
        // stored hash is -1925217331.
        if (result == 0) {
            result = this.FontName != null ? this.FontName.hashCode() : 0;
            result = (result * 37 + (this.Bold != null ? this.Bold.hashCode() : 0)) * 37 + (this.Italic != null ? this.Italic.hashCode() : 0);
            result = (result * 37 + (this.Underline != null ? this.Underline.hashCode() : 0)) * 37 + (this.Color != null ? this.Color.hashCode() : 0);
            result = result * 37 + (this.FontSize != null ? this.FontSize.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
