/*
 * Turns a post's comment records into display rows. Every "like" record folds into one row placed
 * first, text records become rows deduplicated by timestamp and user, and held-back records are
 * counted into a trailing load-more row. setData builds the rows with the cap set at construction.
 * toggle rebuilds from the same stored collection, with the cap switched by a flag it flips on
 * each call.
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
    private static final int MAX_COMMENTS_LOAD = 5;
    private List<ItemHost> m_comments = new ArrayList<ItemHost>();
    private int textCommentCount = 0;
    private int likeCommentCount = 0;
    private int textCommentExtra = 0;
    /**
     * Kept by reference from setData so toggle can rebuild from it; toggle needs setData to have
     * run first.
     */
    private Collection<BBBuzzCommentInfo> comments;
    private boolean isCommentLimited = false;
    /**
     * Flipped only by toggle and not reset by setData.
     */
    private boolean limited = true;
    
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
        // Subtracts only the like row, so a load-more row is counted: with likes, 5 text rows and
        // load-more, a size of 7 gives 6.
        return m_comments.size() - (likeCommentCount > 0 ? 1 : 0);
    }
    
    public int getLikeCount()
    {
        return likeCommentCount;
    }
    
    public ItemHost getItem(int pos)
    {
        return m_comments.get(pos);
    }
    
    public void setData(Collection<BBBuzzCommentInfo> datas)
    {
        comments = datas;
        m_comments.clear();
        List<BBBuzzCommentInfo> likeComments = new ArrayList<BBBuzzCommentInfo>();
        Set<String> addedItems = new HashSet<String>();
        
        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;
        
        for (BBBuzzCommentInfo info : datas)
        {
            // A null action takes the text branch, since the literal is the receiver.
            if ("like".equals(info.getAction()))
            {
                likeComments.add(info);
                likeCommentCount++;
            }
            else
            {
                String itemKey = ((info.getTimestamp() + "_") + info.getUserId());
                // With the cap on, 8 distinct text records give 5 rows and 3 extra; a repeated
                // timestamp and user pair counts as extra whether capped or not.
                if ((textCommentCount >= MAX_COMMENTS_LOAD && isCommentLimited) || addedItems.contains(itemKey))
                {
                    textCommentExtra++;
                }
                else
                {
                    addedItems.add(itemKey);
                    BBBuzzCommentItemHost textComment = new BBBuzzCommentItemHost();
                    textComment.setData(info);
                    textComment.setLineLimit(isCommentLimited);
                    m_comments.add(textComment);
                    textCommentCount++;
                }
            }
        }
        
        if (likeComments.size() > 0)
        {
            BBBuzzCommentLikeItemHost host = new BBBuzzCommentLikeItemHost();
            host.setData(new BBBuzzLikeCommentItem(likeComments));
            // Inserted at index 0 after the loop, so the text rows keep their input order behind
            // it.
            m_comments.add(0, host);
        }
        
        if (textCommentExtra > 0)
        {
            BBBuzzCommentItemLoadMoreHost loadMore = new BBBuzzCommentItemLoadMoreHost();
            loadMore.setData(textCommentExtra);
            m_comments.add(loadMore);
        }
    }
    
    public void toggle()
    {
        // The first call sets limited false, so every distinct text record gets a row and only
        // duplicates count as extra; the next call restores the cap.
        limited = !limited;
        m_comments.clear();
        List<BBBuzzCommentInfo> likeComments = new ArrayList<BBBuzzCommentInfo>();
        Set<String> addedItems = new HashSet<String>();
        
        textCommentCount = 0;
        likeCommentCount = 0;
        textCommentExtra = 0;
        
        for (BBBuzzCommentInfo info : comments)
        {
            if ("like".equals(info.getAction()))
            {
                likeComments.add(info);
                likeCommentCount++;
            }
            else
            {
                String itemKey = ((info.getTimestamp() + "_") + info.getUserId());
                if ((textCommentCount >= MAX_COMMENTS_LOAD && limited) || addedItems.contains(itemKey))
                {
                    textCommentExtra++;
                }
                else
                {
                    BBBuzzCommentItemHost textComment = new BBBuzzCommentItemHost();
                    textComment.setData(info);
                    // Line limiting still follows the constructor flag, not limited.
                    textComment.setLineLimit(isCommentLimited);
                    m_comments.add(textComment);
                    addedItems.add(itemKey);
                    textCommentCount++;
                }
            }
        }
        
        if (likeComments.size() > 0)
        {
            BBBuzzCommentLikeItemHost host = new BBBuzzCommentLikeItemHost();
            host.setData(new BBBuzzLikeCommentItem(likeComments));
            m_comments.add(0, host);
        }
        
        // Appended even when nothing is held back, so after any toggle a load-more row is present.
        BBBuzzCommentItemLoadMoreHost loadMore = new BBBuzzCommentItemLoadMoreHost();
        loadMore.setData(textCommentExtra);
        m_comments.add(loadMore);
    }
}
