/*
 * Wire enum of six length limits, each exposing its integer through getValue(); for example,
 * CHAT_LENGTH yields 200 and ANNOUNCEMENT_LENGTH yields 30000.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum StringMaxLen implements ProtoEnum {
    NAME_LENGTH(32),
    EMAIL_LENGTH(50),
    ANNOUNCEMENT_LENGTH(30000),
    MEMO_LENGTH(100),
    PASSWORD_LENGTH(30),
    CHAT_LENGTH(200);
    
    private final int value;

    private StringMaxLen(int value) {
        this.value = value;
    }

    @Override // com.squareup.wire.ProtoEnum
    public final int getValue() {
        return this.value;
    }
}
