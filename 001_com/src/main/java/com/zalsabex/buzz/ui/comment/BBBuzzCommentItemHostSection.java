/*
 * Turns a collection of comment records into an ordered list of row hosts: an optional row
 * grouping every "like" record at index 0, then one row per distinct text comment, then an
 * optional load-more row carrying the number of text records left out. setData builds the rows
 * from fresh data and keeps the collection, and toggle rebuilds the rows from that same collection
 * with the cap flipped on or off. Callers read the rows back by index.
 */
package com.zalsabex.buzz.ui.comment;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemLoadMoreHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentLikeItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzLikeCommentItem;
import com.veltenex.ui.base.ItemHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BBBuzzCommentItemHostSection
{
    private List<ItemHost> m_comments = new ArrayList<ItemHost>();
    private int textCommentCount = 0;
    private int likeCommentCount = 0;
    /**
     * Text records not turned into rows, either past the cap or repeating an earlier timestamp and
     * user pair.
     */
    private int textCommentExtra = 0;

    /**
     * Fixed at construction; caps rows in setData and sets every text row's line limit in both
     * builds.
     */
    private boolean isCommentLimited = false;
    /**
     * Cap used only by toggle; it starts true, so the first toggle lifts the cap.
     */
    private boolean limited = true;

    private static final int MAX_COMMENTS_LOAD = 5;

    /**
     * Kept so toggle can rebuild; toggle needs setData to have run first, since it iterates this
     * collection.
     */
    private Collection<BBBuzzCommentInfo> comments;

    public BBBuzzCommentItemHostSection(boolean isCommentLimited)
    {
        this.isCommentLimited = isCommentLimited;
    }

    public int getCount()
    {
        return m_comments.size();
    }

    public int getCommentCount()
    {
        // Excludes the like row but counts the load-more row, e.g. rows [like, 5 comments,
        // load-more] give 6.
        return m_comments.size() - (likeCommentCount > 0 ? 1 : 0);
    }

    public int getLikeCount()
    {
        return likeCommentCount;
    }

    public ItemHost getItem(int position)
    {
        return m_comments.get(position);
    }

    public void setData(Collection<BBBuzzCommentInfo> data)
    {
        comments = data;

        m_comments.clear();
        List<BBBuzzCommentInfo> likeData = new ArrayList<BBBuzzCommentInfo>();
        Set<String> textDataSet = new HashSet<String>();

        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;
        // Example with the cap on: 8 distinct text records and 2 likes give 5 text rows and an
        // extra count of 3, then the like row at 0 and a load-more row showing 3, for 7 rows.
        for (BBBuzzCommentInfo comment : data)
        {
            String action = comment.getAction();
            if ("like".equals(action))
            {
                likeData.add(comment);
                likeCommentCount++;
            }
            else
            {
                // process comment; timestamp and user id identify duplicates
                String commentId = comment.getTimestamp() + "_" + comment.getUserId();
                // A repeated timestamp and user id counts as extra even when the cap is off.
                if ((textCommentCount < MAX_COMMENTS_LOAD || !isCommentLimited)
                        && !textDataSet.contains(commentId))
                {
                    textDataSet.add(commentId);
                    BBBuzzCommentItemHost item = new BBBuzzCommentItemHost();
                    item.setData(comment);
                    item.setLineLimit(isCommentLimited);
                    m_comments.add(item);
                    textCommentCount++;
                }
                else
                {
                    textCommentExtra++;
                }
            }
        }

        if (likeData.size() > 0)
        {
            BBBuzzCommentLikeItemHost item = new BBBuzzCommentLikeItemHost();
            BBBuzzLikeCommentItem likeComments = new BBBuzzLikeCommentItem(likeData);
            item.setData(likeComments);
            m_comments.add(0, item);
        }

        if (textCommentExtra > 0)
        {
            BBBuzzCommentItemLoadMoreHost item = new BBBuzzCommentItemLoadMoreHost();
            item.setData(textCommentExtra);
            m_comments.add(item);
        }
    }

    /**
     * Rebuilds rows with the same classification as setData, but the cap follows limited instead
     * of isCommentLimited.
     */
    public void toggle()
    {
        limited = !limited;
        m_comments.clear();
        List<BBBuzzCommentInfo> likeData = new ArrayList<BBBuzzCommentInfo>();
        Set<String> textDataSet = new HashSet<String>();

        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;
        for (BBBuzzCommentInfo comment : comments)
        {
            String action = comment.getAction();
            if ("like".equals(action))
            {
                likeData.add(comment);
                likeCommentCount++;
            }
            else
            {
                // process comment
                String commentId = comment.getTimestamp() + "_" + comment.getUserId();
                if ((textCommentCount < MAX_COMMENTS_LOAD || !limited)
                        && !textDataSet.contains(commentId))
                {
                    BBBuzzCommentItemHost item = new BBBuzzCommentItemHost();
                    item.setData(comment);
                    item.setLineLimit(isCommentLimited);
                    m_comments.add(item);
                    textDataSet.add(commentId);
                    textCommentCount++;
                }
                else
                {
                    textCommentExtra++;
                }
            }
        }

        if (likeData.size() > 0)
        {
            BBBuzzCommentLikeItemHost item = new BBBuzzCommentLikeItemHost();
            BBBuzzLikeCommentItem likeComments = new BBBuzzLikeCommentItem(likeData);
            item.setData(likeComments);
            m_comments.add(0, item);
        }

        // Unlike setData, the load-more row is appended even when textCommentExtra is 0.
        BBBuzzCommentItemLoadMoreHost item = new BBBuzzCommentItemLoadMoreHost();
        item.setData(textCommentExtra);
        m_comments.add(item);
    }
}
