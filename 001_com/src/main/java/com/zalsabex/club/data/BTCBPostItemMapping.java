/*
 * Pairs a stored club buzz post with the request id that produced it; two mappings are equal when
 * their request ids return the same numeric id.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.model.RequestId;

public class BTCBPostItemMapping
{
    public DBClubBuzzPost dbItemInfo;
    public RequestId requestId;

    public BTCBPostItemMapping(){}
    public BTCBPostItemMapping(RequestId id){
        this.requestId = id;
    }

    @Override
    public boolean equals(Object o)
    {
        BTCBPostItemMapping mappingItem = (BTCBPostItemMapping) o;
        return this.requestId.getId() == mappingItem.requestId.getId();
    }
}
