/*
 * Sends a keyword search as a SearchBar message with the request id. Command 6 is used for both
 * request and response.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.squareup.wire.Message;

public class SearchBarRequest extends TCPBarRequest {
    private String mKeyword;

    public SearchBarRequest(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected Message getMessage() {
    	SearchBar.Builder builder = new SearchBar.Builder();
    	builder.keyword(mKeyword).requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 6;
    }

    @Override
    protected int getResponseCommand() {
        return 6;
    }
}
