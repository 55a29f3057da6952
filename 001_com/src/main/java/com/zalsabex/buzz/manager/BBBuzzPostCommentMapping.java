package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.model.RequestId;

/**
 * Plain public-field holder pairing a RequestId with a BBBuzzCommentInfo; it defines no methods.
 */
public class BBBuzzPostCommentMapping {
    public RequestId requestId;
    public BBBuzzCommentInfo commentInfo;
}
