/*
 * Pairs a request id with the club buzz post database record it belongs to.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.model.RequestId;

public class BTCBPostItemMapping {
	public RequestId requestId;
	public DBClubBuzzPost dbItemInfo;
	
	public BTCBPostItemMapping() {
		
	}
	
	public BTCBPostItemMapping(RequestId requestId) {
		this.requestId = requestId;
	}
	
	/**
	 * Two mappings are equal when requestId.getId() matches, whatever dbItemInfo holds. The
	 * argument is cast straight to this type.
	 */
	@Override
	public boolean equals(Object o) {
		return (requestId.getId() == ((BTCBPostItemMapping) o).requestId.getId());
	}
}
