/*
 * Sends the same SearchBar keyword message as the other searches, under command 37 for both
 * request and response.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.squareup.wire.Message;

public class SearchThreadRequest extends TCPBarRequest{
	private String keyword;
	public SearchThreadRequest(String keywordToSearch){
		keyword = keywordToSearch;
	}
	@Override
	protected int getRequestCommand() {
		return 37;
	}

	@Override
	protected int getResponseCommand() {
		return 37;
	}

	@Override
	protected Message getMessage() {
		SearchBar.Builder builder = new SearchBar.Builder();
		builder.keyword(keyword).requestid(getId().toByteString());
		return builder.build();
	}

}
