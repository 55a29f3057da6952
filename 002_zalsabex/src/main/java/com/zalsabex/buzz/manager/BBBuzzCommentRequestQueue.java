/*
 * Sends each comment fetch straight away rather than queueing it: add wraps the item id and the
 * last comment id in a request info and asks the network action to fetch under a newly generated
 * request id.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.model.RequestId;

public class BBBuzzCommentRequestQueue {
	
	private static BBBuzzCommentRequestQueue __instance = new BBBuzzCommentRequestQueue();

	public static BBBuzzCommentRequestQueue getInstance()
	{
		return __instance;
	}
	
	private BBBuzzCommentRequestQueue(){
		
	}
	
	public void add(long itemId, int lastId){
		BBCommentRequestInfo info = new BBCommentRequestInfo(itemId, lastId);
		__requestItemComment(info);
	}
	
	private void __requestItemComment(BBCommentRequestInfo info)
	{
		RequestId id = new RequestId();
		BBBuzzNetworkAction.getInstance().requestItemComment(id, info);
	}
}
