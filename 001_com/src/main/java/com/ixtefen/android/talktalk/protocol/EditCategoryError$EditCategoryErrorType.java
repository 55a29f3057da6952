/*
 * Error kinds for category edits, each carrying the number Wire writes on the wire;
 * MAX_NUM_CATEGORY_REACHED is 1.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum EditCategoryError$EditCategoryErrorType implements ProtoEnum {
    MAX_NUM_CATEGORY_REACHED(1);

    private final int value;

    EditCategoryError$EditCategoryErrorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
