/*
 * Shows a post's comments in a plain LinearLayout. updateComment asks the adapter for one view per
 * comment row and keeps a divider child before each. setData feeds the shared section, then either
 * hides the holder view or refreshes and shows it, and the load-more listener calls updateComment
 * after toggling the section. attach must run before the other calls, and onDestroy drops the view
 * and section references.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzCommentListViewHost
{
    LinearLayout m_viewText;
    BBBuzzCommentItemHostSection m_commentSection;
    
    private BBBuzzCommentListViewHost$CommentTextAdapter m_commentAdapter;
    
    public BBBuzzCommentListViewHost(BBBuzzCommentItemHostSection section)
    {
        m_commentSection = section;
        
        m_commentAdapter = new BBBuzzCommentListViewHost$CommentTextAdapter(this);
    }
    
    private WeakReference<View> holderView;
    
    public void attach(View view)
    {
        m_viewText = (LinearLayout) view.findViewById(R.id.dl_item_comments_text);
        holderView = new WeakReference<View>(view);
    }
    
    public void showComments()
    {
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
        // A null or empty collection leaves the section's earlier rows in place and only hides the
        // view.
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
        // With nothing to show, the existing children stay and only the layout is hidden.
        if (nCount == 0)
        {
            m_viewText.setVisibility(View.GONE);
        }
        else
        {
            int childs = m_viewText.getChildCount();
            if (childs > nCount)
            {
                // Trims surplus children from the end: 10 children for 3 comments removes indexes
                // 9 down to 6, leaving three pairs.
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
                    // The row view is taken out and passed to the adapter for reuse. Whatever the
                    // adapter returns goes back at the same index, so the divider-then-row pairing
                    // holds.
                    m_viewText.removeViewAt(i + 1);
                    v = m_commentAdapter.getView(i / 2, v, null);
                    m_viewText.addView(v, i + 1);
                }
                else
                {
                    // A new pair: a one-pixel divider in the main background colour, then a
                    // freshly built row.
                    View v = new View(m_viewText.getContext());
                    v.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_main_bg));
                    m_viewText.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    m_viewText.addView(m_commentAdapter.getView(i / 2, null, null));
                }
            }
            
            // The first divider, above the first text row, shows only when the section has likes.
            if (m_commentSection.getLikeCount() > 0)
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
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }
    
}
