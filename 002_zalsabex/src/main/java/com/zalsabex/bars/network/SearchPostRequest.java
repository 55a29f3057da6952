/*
 * Reuses the SearchBar message, keyword plus request id, but under command 53. Only the command
 * number separates it from the bar and thread searches.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.squareup.wire.Message;

public class SearchPostRequest extends TCPBarRequest {
    private String mKeyword;

    public SearchPostRequest(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected Message getMessage() {
        SearchBar.Builder builder = new SearchBar.Builder();
        return builder.keyword(mKeyword).requestid(getId().toByteString()).build();
    }

    @Override
    protected int getRequestCommand() {
        return 53;
    }

    @Override
    protected int getResponseCommand() {
        return 53;
    }
}
