/*
 * Renders a comment section's rows into a LinearLayout as alternating 1-pixel dividers and row
 * views, reusing existing children where it can. setData hands non-empty data to the section and
 * shows the holder view, or hides it for null or empty data. updateComment pulls row views from an
 * inner BaseAdapter whose positions start after the section's like row. Clicking the load-more row
 * toggles the section's cap and redraws. attach must run before showComments.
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
import com.veltenex.ui.control.BTEmojiTextView;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzCommentListViewHost
{
    LinearLayout m_viewText;
    private CommentTextAdapter m_commentAdapter;
    BBBuzzCommentItemHostSection m_commentSection;
    /**
     * Weak so this host does not keep the root view alive; hideComments checks for a cleared
     * reference.
     */
    private WeakReference<View> holderView;

    public BBBuzzCommentListViewHost(BBBuzzCommentItemHostSection section)
    {
        m_commentSection = section;
        m_commentAdapter = new CommentTextAdapter();
    }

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
        if (m_viewText != null) {
            // update comment; children alternate divider and comment view
            m_commentAdapter.notifyDataSetChanged();
            // Two children per adapter row: divider at an even index, row view at the next odd
            // one. Example: section rows [like, c1, c2, load-more] give adapter count 3 and 6
            // children.
            int newCount = m_commentAdapter.getCount() * 2;
            if (newCount == 0) {
                m_viewText.setVisibility(View.GONE);
            } else {
                int currentCount = m_viewText.getChildCount();

                if (currentCount > newCount) {
                    // Removes surplus children from the end so lower indexes stay valid; e.g.
                    // shrinking from 10 to 6 removes indexes 9 down to 6.
                    for (int i = currentCount - 1; i > newCount - 1; i--) {
                        m_viewText.removeViewAt(i);
                    }
                    currentCount = m_viewText.getChildCount();
                }

                for (int i = 0; i < newCount; i+=2) {
                    if (i < currentCount) {
                        // The old row view is removed and the adapter's result re-added at the
                        // same index, because getView may return a new view when the kinds do not
                        // match.
                        View leftView = m_viewText.getChildAt(i + 1);
                        m_viewText.removeViewAt(i + 1);
                        leftView = m_commentAdapter.getView(i /2, leftView, null);
                        m_viewText.addView(leftView, i + 1);
                    } else {
                        // Beyond the current children a divider and row view are appended as a
                        // pair, keeping the even/odd layout.
                        View divider = new View(m_viewText.getContext());
                        divider.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_main_bg));
                        m_viewText.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
                        m_viewText.addView(m_commentAdapter.getView(i /2, null, null));
                    }
                }

                // The leading divider is shown only while the section has likes.
                if (m_commentSection.getLikeCount() <= 0) {
                    m_viewText.getChildAt(0).setVisibility(View.GONE);
                } else {
                    m_viewText.getChildAt(0).setVisibility(View.VISIBLE);
                }

                m_viewText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onDestroy()
    {
        // The host must not be used after this: updateComment, the adapter and the click listener
        // dereference these fields.
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }

    /**
     * Its count includes the load-more row but not the like row.
     */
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

            // Adds 1 when a like row exists, so position 0 is the first text row.
            ItemHost item = m_commentSection.getItem(position + (m_commentSection.getLikeCount() > 0 ? 1 : 0) );

            if (view == null)
            {
                view = item.createUI(m_viewText.getContext());

            }
            else if (view instanceof BTEmojiTextView)
            {
                // A recycled view is kept only when its kind matches the row: a BTEmojiTextView
                // for text comment rows, any other view for other rows; otherwise createUI makes a
                // new one.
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
                // Clicking flips the section's cap, rebuilds its rows and redraws the children in
                // place.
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
