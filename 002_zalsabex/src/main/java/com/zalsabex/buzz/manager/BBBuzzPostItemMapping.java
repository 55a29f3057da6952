/*
 * Pairs a buzz item with the request id it is sent under; two mappings are equal when their items
 * have the same id.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.e.RequestId;

public class BBBuzzPostItemMapping {
    public RequestId requestId;
    public BBBuzzItemInfo itemInfo;

    @Override
    public boolean equals(Object o) {
        if ( !(o instanceof BBBuzzPostItemMapping) ){
            return false;
        }
        BBBuzzPostItemMapping mappingItem = (BBBuzzPostItemMapping) o;
        // A null item counts as id -1, so two mappings without items are equal.
        return (itemInfo ==null? -1: itemInfo.getItemId()) == (mappingItem.itemInfo==null? -1: mappingItem.itemInfo.getItemId());
    }
}
