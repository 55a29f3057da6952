/*
 * Holds an item id and a version; toString prints both, for example BBCommentRequestInfo{itemid=5,
 * version=2}.
 */
package com.zalsabex.buzz.manager;

public class BBCommentRequestInfo {
	public long itemid;
	public int version;
	
	public BBCommentRequestInfo(long itemid, int version)
	{
		this.itemid = itemid;
		this.version = version;
	}
	
	 @Override
    public String toString() {
        return "BBCommentRequestInfo{" +
                "itemid=" + itemid +
                ", version=" + version +
                '}';
    }
}
