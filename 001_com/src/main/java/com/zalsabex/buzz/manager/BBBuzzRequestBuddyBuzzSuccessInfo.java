package com.zalsabex.buzz.manager;

import com.sellevel.dailylife.Cursor;
import com.veltenex.model.RequestId;

import java.util.List;

/**
 * A page of buzz item ids that a list request got back: the request it answers, the ids, their
 * count and the cursor of the next page (null for a list with no pages). Posted with
 * "on_buzz_id_list_arrival".
 */
public class BBBuzzRequestBuddyBuzzSuccessInfo {

    private RequestId requestId;
    private List<Long> idList;
    private int count;
    private Cursor cursor;

    public RequestId getRequestId() {
        return requestId;
    }

    public void setRequestId(RequestId requestId) {
        this.requestId = requestId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
