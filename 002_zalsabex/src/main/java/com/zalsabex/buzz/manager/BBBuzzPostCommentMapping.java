/*
 * Plain holder pairing a RequestId with a BBBuzzCommentInfo through public fields.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.data.RequestId;

public class BBBuzzPostCommentMapping {
    public RequestId requestId;
    public BBBuzzCommentInfo commentInfo;
}
