/*
 * Shows a comment section in two parts: a no-scroll list holding at most one like row, and a
 * LinearLayout of alternating 1-pixel dividers and text or load-more row views. attach binds both
 * views and the like adapter, and must precede setData, showComments or updateComment, which use
 * these views directly. setData passes non-empty data to the section and shows both parts, or
 * hides the holder for null or empty data. The inner BaseAdapter maps its positions past the like
 * row, and a load-more click toggles the section's cap and redraws the text children.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemLoadMoreHost;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.NoScrollListAdapter;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzDetailCommentListViewHost
{
    LinearLayout m_viewText;
    BBNoScrollListView m_viewLike;
    private CommentTextAdapter m_commentAdapter;
    /**
     * Has one row when the section holds any likes and none otherwise; that row is section index
     * 0.
     */
    private NoScrollListAdapter m_likeAdapter =  new NoScrollListAdapter()
    {
        @Override
        public int getCount()
        {
            return m_commentSection.getLikeCount() > 0 ? 1 : 0;
        }

        @Override
        public View getView(int position)
        {
            // Position can only be 0, where the section places the like row; every call creates a
            // fresh view with no reuse.
            ItemHost item = m_commentSection.getItem(position);
            View view = item.createUI(m_viewLike.getContext());
            item.onBindData(view);

            return view;
        }
    };

    BBBuzzCommentItemHostSection m_commentSection;
    private WeakReference<View> holderView;

    public BBBuzzDetailCommentListViewHost(BBBuzzCommentItemHostSection section)
    {
        m_commentSection = section;
        m_commentAdapter = new CommentTextAdapter();
    }

    public void attach(View view)
    {
        m_viewLike = (BBNoScrollListView) view.findViewById(R.id.dl_item_comments_like);
        m_viewLike.setAdapter(m_likeAdapter);

        m_viewText = (LinearLayout) view.findViewById(R.id.dl_item_comments_text);

        holderView = new WeakReference<View>(view);
    }

    public void showComments()
    {
        // The like list is refreshed first, then the text children, and then the holder is made
        // visible.
        m_viewLike.refresh();
        updateComment();
        holderView.get().setVisibility(View.VISIBLE);
    }

    public void hideComments()
    {
        View view = holderView.get();
        if (view != null)
            view.setVisibility(View.GONE);
    }

    public void setData(Collection<BBBuzzCommentInfo> data)
    {
        if(data != null && !data.isEmpty())
        {
            m_commentSection.setData(data);
            showComments();
        }
        else
        {
            hideComments();
        }
    }

    public void updateComment()
    {
        // update comment; children alternate divider and comment view
        m_commentAdapter.notifyDataSetChanged();
        // Children come in pairs, divider then row view, so the target child count is double the
        // adapter count; e.g. 5 text rows plus load-more give 12.
        int newCount = m_commentAdapter.getCount()*2;
        if (newCount == 0) {
            m_viewText.setVisibility(View.GONE);
        } else {
            int currentCount = m_viewText.getChildCount();

            if (currentCount > newCount) {
                // Surplus children are removed from the highest index down.
                for (int i=currentCount-1; i>newCount -1; i--) {
                    m_viewText.removeViewAt(i);
                }
                currentCount = m_viewText.getChildCount();
            }

            for (int i=0; i<newCount; i+=2) {
                if (i < currentCount) {
                    // Reuses the existing row slot: the old view is taken out and passed to
                    // getView as convertView, and whatever comes back goes in at the same index.
                    View leftView = m_viewText.getChildAt(i + 1);
                    m_viewText.removeViewAt(i + 1);
                    leftView = m_commentAdapter.getView(i /2, leftView, null);
                    m_viewText.addView(leftView, i + 1);
                }
                else {
                    // New rows get a full-width, 1-pixel divider in the main background color
                    // before the row view.
                    View divider = new View(m_viewText.getContext());
                    divider.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_main_bg));
                    m_viewText.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
                    m_viewText.addView(m_commentAdapter.getView(i /2, null, null));
                }
            }

            // The leading divider follows the like list and is visible only when that list has its
            // row.
            if(m_likeAdapter.getCount() <= 0) {
                m_viewText.getChildAt(0).setVisibility(View.GONE);
            }
            else {
                m_viewText.getChildAt(0).setVisibility(View.VISIBLE);
            }

            m_viewText.setVisibility(View.VISIBLE);
        }
    }

    public void onDestroy()
    {
        // The host must not be used after this, since updateComment and both adapters dereference
        // these fields.
        m_viewLike = null;
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }

    class CommentTextAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return m_commentSection.getCommentCount();
        }

        @Override
        public BBBuzzCommentInfo getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return getItem(position).getCommentId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;

            // Adds 1 when a like row exists, so adapter position 0 is the first text row;
            // m_viewLike shows the like row.
            ItemHost item = m_commentSection.getItem(position + (m_commentSection.getLikeCount() > 0 ? 1 : 0) );

            if (view == null)
            {
                view = item.createUI(m_viewText.getContext());

            }
            else if (view instanceof BTEmojiTextView)
            {
                // A recycled BTEmojiTextView is kept only for a text comment row, and any other
                // recycled view only for a non-text row; a mismatch gets a new view from createUI.
                if (!(item instanceof BBBuzzCommentItemHost)) {
                    // Now comment view is not suit for other item view type.
                    view = item.createUI(m_viewText.getContext());
                }
            }
            else
            {
                if (item instanceof BBBuzzCommentItemHost) {
                    // Now comment view is not suit for other item view type.
                    view = item.createUI(m_viewText.getContext());
                }
            }


            item.onBindData(view);

            if (item instanceof BBBuzzCommentItemLoadMoreHost) {
                // Each bind sets a fresh listener; a click switches the section between capped and
                // uncapped rows and rebuilds the text children.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        m_commentSection.toggle();
                        updateComment();
                    }
                });
            }

            return view;
        }
    }
}
