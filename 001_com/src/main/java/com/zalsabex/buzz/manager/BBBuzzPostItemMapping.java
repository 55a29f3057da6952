/*
 * Pairs a RequestId with a BBBuzzItemInfo. Two mappings are equal when their item ids match, a
 * missing item counting as id -1, and requestId is ignored.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.model.RequestId;

public class BBBuzzPostItemMapping {
    public RequestId requestId;
    public BBBuzzItemInfo itemInfo;

    @Override
    public boolean equals(Object o) {

        return !(o == null || !(o instanceof BBBuzzPostItemMapping)) && (itemInfo == null ? -1 : itemInfo.getItemId()) == (((BBBuzzPostItemMapping)o).itemInfo == null ? -1 : ((BBBuzzPostItemMapping)o).itemInfo.getItemId());

    }
}
