/*
 * Wraps a list of like comments as one item; the list reference is stored as given and returned
 * unchanged.
 */
package com.zalsabex.buzz.ui.comment.cell;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;

import java.util.List;

public class BBBuzzLikeCommentItem
{
    private List<BBBuzzCommentInfo> m_items;

    public BBBuzzLikeCommentItem(List<BBBuzzCommentInfo> items)
    {
        m_items = items;
    }

    public List<BBBuzzCommentInfo> getCellList()
    {
        return m_items;
    }
}
