/*
 * Copies the optional fields of a cloud item's basic info onto a local buzz item, leaving each
 * field untouched when the cloud value is null.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.geo.GeoPoint;
import com.sellevel.dailylife.DailyBasicInfo;

/**
 * 
 * <p>Converting a buzzItem info from cloud.
 * 
 *
 */
public class BBBuzzBeanConvert {
    
    public static void convertDailyItemBasicInfo(BBBuzzItemInfo itemInfo, DailyBasicInfo basicInfo) {
        if (basicInfo.address != null)
        {
            // Latitude and longitude must be non-null whenever an address is present, because they
            // are unboxed with floatValue; both are narrowed to float.
            GeoPoint locInfo = new GeoPoint(
            		basicInfo.address.latitude.floatValue(),
            		basicInfo.address.longitude.floatValue(),
                    null,
                    basicInfo.address.formatted_address);

            itemInfo.setLocationInfo(locInfo);
        }
        
        if (basicInfo.timestamp!= null) {
        	itemInfo.setTimeStamp(basicInfo.timestamp);
        }
        
        if (basicInfo.option != null) {
	        itemInfo.setOption(basicInfo.option);
        }
        
        if (basicInfo.appkey != null) {
        	itemInfo.setAppId(basicInfo.appkey);
        }
    }
}
