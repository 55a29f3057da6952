/*
 * Shows a post's likes and comments on a detail screen. Likes go through a no-scroll list backed
 * by the like adapter, and text comments are laid into a LinearLayout as divider-and-row pairs
 * from the text adapter. setData feeds the shared section and hides or shows the holder view, and
 * showComments fills the like list before the text rows. The load-more listener calls
 * updateComment after the section toggles. attach must precede the other calls, and onDestroy
 * drops all view and section references.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ListDataSource;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzDetailCommentListViewHost
{
    BBNoScrollListView m_viewLike;
    LinearLayout m_viewText;
    /**
     * Built in the field initializer, before the constructor sets the section. The adapter reads
     * the section only when asked, so this order works.
     */
    private ListDataSource m_likeAdapter = new BBBuzzDetailCommentListViewHost$LikeListAdapter(this);
    BBBuzzCommentItemHostSection m_commentSection;
    
    private BBBuzzDetailCommentListViewHost$CommentTextAdapter m_commentAdapter;
    
    public BBBuzzDetailCommentListViewHost(BBBuzzCommentItemHostSection section)
    {
        m_commentSection = section;
        
        m_commentAdapter = new BBBuzzDetailCommentListViewHost$CommentTextAdapter(this);
    }
    
    private WeakReference<View> holderView;
    
    public void attach(View view)
    {
        m_viewLike = (BBNoScrollListView) view.findViewById(R.id.dl_item_comments_like);
        m_viewLike.setAdapter(m_likeAdapter);
        m_viewText = (LinearLayout) view.findViewById(R.id.dl_item_comments_text);
        holderView = new WeakReference<View>(view);
    }
    
    public void showComments()
    {
        m_viewLike.populateViews();
        updateComment();
        
        holderView.get().setVisibility(View.VISIBLE);
    }
    
    public void hideComments()
    {
        View view = holderView.get();
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }
    }
    
    public void setData(Collection<BBBuzzCommentInfo> datas)
    {
        if (datas == null || datas.isEmpty())
        {
            hideComments();
        }
        else
        {
            m_commentSection.setData(datas);
            showComments();
        }
    }
    
    public void updateComment()
    {
        m_commentAdapter.notifyDataSetChanged();
        // Each comment takes two children: a divider followed by the comment view.
        int nCount = m_commentAdapter.getCount() * 2;
        if (nCount == 0)
        {
            m_viewText.setVisibility(View.GONE);
        }
        else
        {
            int childs = m_viewText.getChildCount();
            if (childs > nCount)
            {
                // Trims surplus children from the end: 7 children for 2 comments removes indexes
                // 6, 5 and 4, leaving four children.
                for (int i = childs - 1; i > nCount - 1; i--)
                {
                    m_viewText.removeViewAt(i);
                }
                childs = m_viewText.getChildCount();
            }
            for (int i = 0; i < nCount; i += 2)
            {
                if (i < childs)
                {
                    View v = m_viewText.getChildAt(i + 1);
                    // Removed and re-added at the same index, so the adapter can reuse or swap the
                    // row view without breaking the divider-then-row order.
                    m_viewText.removeViewAt(i + 1);
                    v = m_commentAdapter.getView(i / 2, v, null);
                    m_viewText.addView(v, i + 1);
                }
                else
                {
                    // A new pair: a one-pixel, full-width divider coloured with the main
                    // background, then a new row view.
                    View v = new View(m_viewText.getContext());
                    v.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_main_bg));
                    m_viewText.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    m_viewText.addView(m_commentAdapter.getView(i / 2, null, null));
                }
            }
            
            // The like adapter counts 1 whenever the section has likes, so the first divider shows
            // only when the like list above has a row.
            if (m_likeAdapter.getCount() > 0)
            {
                m_viewText.getChildAt(0).setVisibility(View.VISIBLE);
            }
            else
            {
                m_viewText.getChildAt(0).setVisibility(View.GONE);
            }
            
            m_viewText.setVisibility(View.VISIBLE);
        }
    }
    
    public void onDestroy()
    {
        m_viewLike = null;
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }
    
}
