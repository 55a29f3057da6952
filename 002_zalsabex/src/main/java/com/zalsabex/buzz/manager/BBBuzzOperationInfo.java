/*
 * Pairs a RequestId with an integer error code; both fields are plain and mutable through setters.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.data.RequestId;

public class BBBuzzOperationInfo {

    private int errorCode;
    private RequestId requestId;

    public BBBuzzOperationInfo(RequestId requestId, int errorCode) {
        this.requestId = requestId;
        this.errorCode = errorCode;
    }

    /**
     * The no-argument form leaves requestId null and errorCode 0.
     */
    public BBBuzzOperationInfo() {
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public void setRequestId(RequestId requestId) {
        this.requestId = requestId;
    }

}
