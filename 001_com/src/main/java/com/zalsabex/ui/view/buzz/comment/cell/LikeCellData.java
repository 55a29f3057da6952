/*
 * Holder that carries a list of comment infos to BBLikeCellItem; the list is stored and returned
 * exactly as given.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import com.veltenex.bean.BBDailyCommentInfo;

import java.util.List;

public final class LikeCellData {
    private List<BBDailyCommentInfo> dataList;

    public LikeCellData(List<BBDailyCommentInfo> infos) {
        dataList = infos;
    }

    public final List<BBDailyCommentInfo> getDataList() {
        return dataList;
    }
}
