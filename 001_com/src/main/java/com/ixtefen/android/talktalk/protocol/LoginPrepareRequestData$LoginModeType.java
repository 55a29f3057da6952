/*
 * Wire enum of two login modes with the protobuf numbers 1 and 2, read back through getValue();
 * nothing in these classes links it to the LoginMode field, which is a plain Integer.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum LoginPrepareRequestData$LoginModeType implements ProtoEnum {
        LOGIN_MODE_PASSWORD(1),
        LOGIN_MODE_OAUTH_TOKEN(2);

        private final int value;

        LoginPrepareRequestData$LoginModeType(int value) {
            this.value = value;
        }

        @Override
        public final int getValue(){return value;}
    }
