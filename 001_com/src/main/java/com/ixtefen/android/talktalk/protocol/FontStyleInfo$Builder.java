/*
 * Collects font style values for a FontStyleInfo through chained setters and creates the message
 * in build(). Every field is optional, and build() constructs the message without a required-field
 * check, so a builder with nothing set yields a message whose six fields are all null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FontStyleInfo$Builder extends Message.Builder<FontStyleInfo> {

    public String FontName;
    public Boolean Bold;
    public Boolean Italic;
    public Boolean Underline;
    public Integer Color;
    public Integer FontSize;


    public FontStyleInfo$Builder() {
    }

    /**
     * Copies all six fields and, through super(message), any unknown fields; a null message leaves
     * everything null.
     */
    public FontStyleInfo$Builder(FontStyleInfo message) {
        super(message);
        if (message != null) {
            this.FontName = message.FontName;
            this.Bold = message.Bold;
            this.Italic = message.Italic;
            this.Underline = message.Underline;
            this.Color = message.Color;
            this.FontSize = message.FontSize;
        }

    }

    public final FontStyleInfo$Builder FontName(String FontName) {
        this.FontName = FontName;
        return this;
    }

    public final FontStyleInfo$Builder Bold(Boolean Bold) {
        this.Bold = Bold;
        return this;
    }

    public final FontStyleInfo$Builder Italic(Boolean Italic) {
        this.Italic = Italic;
        return this;
    }

    public final FontStyleInfo$Builder Underline(Boolean Underline) {
        this.Underline = Underline;
        return this;
    }

    public final FontStyleInfo$Builder Color(Integer Color) {
        this.Color = Color;
        return this;
    }

    public final FontStyleInfo$Builder FontSize(Integer FontSize) {
        this.FontSize = FontSize;
        return this;
    }

    /**
     * Each call creates a new message from the current values, so the builder can be changed and
     * built again.
     */
    public final FontStyleInfo build() {
        return new FontStyleInfo(this);
    }
}
