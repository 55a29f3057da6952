/*
 * Sends a CreateBar message that holds only the new bar's name and this request's id. Request and
 * response share one command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.squareup.wire.Message;

public class ApplyCreateBarRequest extends TCPBarRequest {
    private String mName;

    public ApplyCreateBarRequest(String name) {
        mName = name;
    }

    @Override
    protected int getRequestCommand() {
        return 9;
    }

    @Override
    protected int getResponseCommand() {
        return 9;
    }

    @Override
    protected Message getMessage() {
        CreateBar.Builder builder = new CreateBar.Builder();
        // Only requestid and name are set here; barid, cateid and protoinfo stay unset.
        return builder.requestid(getId().toByteString()).name(mName).build();
    }
}
