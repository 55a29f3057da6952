/*
 * Chainable builder for ParameterInfo: setters store a name, a value-type code and raw value bytes
 * without checks, and build() validates the fields before constructing.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class ParameterInfo$Builder extends Message.Builder<ParameterInfo> {

    public String Name;
    public Integer ValueType;
    public ByteString Value;

    public ParameterInfo$Builder() {
    }

    /**
     * A null message leaves all three fields null.
     */
    public ParameterInfo$Builder(ParameterInfo message) {
        super(message);
        if (message != null) {
            this.Name = message.Name;
            this.ValueType = message.ValueType;
            this.Value = message.Value;
        }
    }

    public final ParameterInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public final ParameterInfo$Builder ValueType(Integer ValueType) {
        this.ValueType = ValueType;
        return this;
    }

    public final ParameterInfo$Builder Value(ByteString Value) {
        this.Value = Value;
        return this;
    }

    @Override
    public final ParameterInfo build() {
        // Rejects the build when a field marked REQUIRED in ParameterInfo, Name or Value, is still
        // null; ValueType may be left unset.
        this.checkRequiredFields();
        return new ParameterInfo(this);
    }
}
