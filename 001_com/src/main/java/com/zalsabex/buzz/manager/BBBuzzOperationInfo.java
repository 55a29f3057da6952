/*
 * Pairs a RequestId with an int error code. The no-argument constructor leaves requestId null and
 * errorCode 0, and both fields can be replaced later through their setters.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.model.RequestId;

public class BBBuzzOperationInfo {

    private RequestId requestId;
    private int errorCode;

    public BBBuzzOperationInfo(RequestId requestId, int code){
        this.requestId = requestId;
        this.errorCode = code;
    }

    public BBBuzzOperationInfo(){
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
