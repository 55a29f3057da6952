/*
 * Shared base for the thread list row hosts: it holds one BTBarThreadInfo, binds the fields every
 * row shares and chooses the banner style. createItemHost picks a subclass from the thread's type.
 * Subclasses create their view, store a ThreadBaseHolder subclass as its tag, call onBindData here
 * before their own binding, and then call setBannerType(holder), which can overwrite the title
 * written here. Display flags and the post source are plain fields read on each bind, so their
 * setters take effect on the next bind.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.util.TagBackgroundSpan;

import java.lang.ref.WeakReference;

public abstract class BTBarThreadsBaseItemHost extends BaseViewHost<BTBarThreadInfo>
{
    /**
     * Banner kinds used only by the private setBannerType, where any other value is treated like
     * BANNER_INVISIBLE.
     */
    private static final int BANNER_EDITOR_CHOICE = 1;
    private static final int BANNER_HOT = 2;
    private static final int BANNER_FULL_STICKY = 3;
    private static final int BANNER_INVISIBLE = 4;

    /**
     * The number of distinct item view types, matching the three ITEM_VIEW_TYPE values 0 to 2 that
     * the subclasses return.
     */
    public static final int VIEW_TYPE_COUNT = 3;
    protected static final int ITEM_VIEW_TYPE_STICKY = 0;
    protected static final int ITEM_VIEW_TYPE_CONTENT = 1;
    protected static final int ITEM_VIEW_TYPE_CONTENT_MULTIPLE = 2;

    /**
     * Child views that every row layout provides. Subclasses fill these in createUI and set the
     * holder as the view's tag.
     */
    protected static class ThreadBaseHolder
    {
        public TextView mTitle;
        public TextView mAuthorText;
        public TextView mTimeText;
        public TextView mViewCount;
        public TextView mPostCount;
        public TextView mBanner;
        public View mBackgroundView;
        public View mStickyTagView;
    }

    /**
     * Passed to the posts screen when a row is tapped. It is SOURCE_THREAD unless setPostSource
     * changes it.
     */
    protected BarConst.Source source = BarConst.Source.SOURCE_THREAD;
    protected String highlightWord;
    private boolean showBanner = true;
    private boolean showAuthor = true;
    private boolean showTime = true;


    /**
     * Returns null for any type other than CONTENT_MULTI and CONTENT_SINGLE, so callers must
     * handle a null result. The single-image host is given the half divider.
     */
    @Nullable
    public static BTBarThreadsBaseItemHost createItemHost(BTBarThreadInfo threadModel)
    {
        switch (threadModel.getType())
        {
            case CONTENT_MULTI:
                return new BTBarThreadMultiImageHost(threadModel);
            case CONTENT_SINGLE:
                BTBarThreadSingleImageHost singleHost = new BTBarThreadSingleImageHost(threadModel, null, true, true);
                singleHost.setDividerType(BTBarThreadSingleImageHost.DIVIDER_TYPE_HALF);
                return singleHost;
            default:
                return null;
        }
    }

    public BTBarThreadsBaseItemHost(BTBarThreadInfo threadModel, String highlightWord, boolean showBanner, boolean showAuthor)
    {
        this.m_data = threadModel;
        this.highlightWord = highlightWord;
        this.showBanner = showBanner;
        this.showAuthor = showAuthor;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    /**
     * The title is shown in plain weight when a search word is set or every floor has been read,
     * and in bold otherwise. When a word is set, each occurrence found in the lowercased title is
     * bolded, and the search resumes just past the match, so matches never overlap. For example,
     * the title "Cat cat" with the word "cat" bolds ranges 0 to 3 and 4 to 7.
     */
    private void updateTitle(TextView titleView, String title)
    {
        if(highlightWord != null || m_data.hasReadAllPostFloor())
        {
            titleView.setTypeface(null, Typeface.NORMAL);
        }
        else
        {
            titleView.setTypeface(null, Typeface.BOLD);
        }

        if (highlightWord != null)
        {
            SpannableString spannedText = new SpannableString(title);
            String lowercaseTitle = title.toLowerCase();
            for (int i = 0; i < lowercaseTitle.length();)
            {
                int index = lowercaseTitle.indexOf(highlightWord, i);
                if (index == -1)
                {
                    break;
                }
                spannedText.setSpan(new StyleSpan(Typeface.BOLD), index, index + highlightWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = index + highlightWord.length();
            }
            titleView.setText(spannedText);
        }
        else
        {
            titleView.setText(title);
        }
    }

    @Override
    public void onBindData(View view)
    {
        // The listener is set before the holder check, so even a view without a holder, such as
        // the sticky row, opens the thread on tap. It reads m_data and source at tap time, not at
        // bind time.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                BTBarPostsActivity.navigateCheckThread(view.getContext(), m_data.getBarId(), m_data.getThreadId(), source);
            }
        });

        // Views created by the subclasses carry their holder as a tag. Without one there is
        // nothing more to bind.
        final ThreadBaseHolder holder = (ThreadBaseHolder)view.getTag();
        if (holder == null)
        {
            return;
        }

        final int authorId = m_data.getAuthorId();
        // Clearing the tag first means a name lookup still pending from an earlier bind of this
        // view no longer matches, so it will not overwrite the text.
        holder.mAuthorText.setTag(R.id.text_view_author_name, null);
        if (showAuthor && authorId > 0)
        {
            BBUserInfo uinfo = UserInfoManager.getInstance().getUserInfo(authorId);
            // A valid cached name is shown at once. Otherwise the text is blanked and a fetch is
            // started.
            if (uinfo.isValidVersion())
            {
                holder.mAuthorText.setTag(R.id.text_view_author_name, authorId);
                holder.mAuthorText.setText(uinfo.getDisplayName());
            }
            else
            {
                holder.mAuthorText.setText("");
                holder.mAuthorText.setTag(R.id.text_view_author_name, authorId);
                // The weak reference keeps the callback from holding the view alive. The tag check
                // inside writes the name only if the view still shows this author.
                final WeakReference<TextView> nameTextView = new WeakReference<TextView>(holder.mAuthorText);
                UserInfoManager.getInstance().fetchUserInfo(authorId, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        TextView textView = nameTextView.get();
                        if (textView != null)
                        {
                            Object tagUserId = textView.getTag(R.id.text_view_author_name);
                            if (tagUserId != null && tagUserId.equals(authorId))
                            {
                                BBUserInfo info = UserInfoManager.getInstance().findUserInfo(authorId);
                                if(info != null && info.isValidVersion())
                                {
                                    textView.setText(info.getDisplayName());
                                }
                            }
                        }
                    }
                });
            }
        }

        // With the author hidden, the same text view shows the bar name instead, and a tap opens
        // that bar's threads. A bar that is missing from the local database leaves the text empty.
        if (!showAuthor)
        {
            holder.mAuthorText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    BTBarThreadsActivity.navigateToThreadActivity(holder.mAuthorText.getContext(), m_data.getBarId());
                }
            });

            DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(m_data.getBarId());
            if (barInfo == null)
            {
                holder.mAuthorText.setText("");
            }
            else
            {
                holder.mAuthorText.setText(barInfo.getName());
            }
        }

        // Set here, but setBannerType, which the subclasses call after this method, may replace
        // the title for full sticky single-image rows.
        updateTitle(holder.mTitle, m_data.getTitle());
        holder.mTimeText.setText(m_data.getActiveTimeForDisp());
        holder.mTimeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.mViewCount.setText(m_data.getViewCountHumanReadable());
        // INVISIBLE rather than GONE keeps the space of the counts in the layout for full sticky
        // threads.
        holder.mViewCount.setVisibility(m_data.isFullSticky() ? View.INVISIBLE : View.VISIBLE);
        holder.mPostCount.setText(m_data.getTotalFloorHumanReadable());
        holder.mPostCount.setVisibility(m_data.isFullSticky() ? View.INVISIBLE : View.VISIBLE);
    }

    public void setPostSource(BarConst.Source source)
    {
        this.source = source;
    }

    public void setShowBanner(boolean showBanner)
    {
        this.showBanner = showBanner;
    }

    public void setShowTime(boolean showTime)
    {
        this.showTime = showTime;
    }

    @Override
    public int getItemViewType()
    {
        // Returns the BaseViewHost value, but each subclass shown overrides it with its own type.
        return super.getItemViewType();
    }

    /**
     * Each branch sets the banner's visibility, the sticky tag's visibility and the row
     * background. The binding therefore never depends on what an earlier bind left in these views.
     */
    private void setBannerType(TextView bannerView, View stickyTag, int type, View backgroundView)
    {
        switch (type)
        {
            case BANNER_EDITOR_CHOICE:
                bannerView.setBackgroundResource(R.color.bar_banner_green_background);
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setText(ResourceUtil.getString(R.string.bt_bar_editor_choice));
                stickyTag.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            case BANNER_HOT:
                bannerView.setBackgroundResource(R.color.bar_banner_hot_red_opacity_87_background);
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setText(ResourceUtil.getString(R.string.bt_bar_thread_hot));
                stickyTag.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            case BANNER_FULL_STICKY:
                bannerView.setVisibility(View.GONE);
                stickyTag.setVisibility(View.VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_sticky_background);
                break;
            case BANNER_INVISIBLE:
            default:
                bannerView.setVisibility(View.GONE);
                stickyTag.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;

        }
    }

    /**
     * Full sticky takes precedence over hot, and hot over editor's choice. With showBanner false,
     * every row gets the invisible style. Only the single-image row also prefixes its title with a
     * sticky tag span whose text is 12dp.
     */
    protected void setBannerType(ThreadBaseHolder holder)
    {
        if(showBanner)
        {
            if (m_data.isFullSticky())
            {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_FULL_STICKY, holder.mBackgroundView);

                if (this instanceof BTBarThreadSingleImageHost)
                {
                    //set title style
                    String sticky = ResourceUtil.getString(R.string.bt_bar_threads_sticky);
                    SpannableString spannableString = new SpannableString(sticky + m_data.getTitle());
                    TagBackgroundSpan stickyTextSpan = new TagBackgroundSpan(ResourceUtil.getColor(R.color.bar_sticky_blue), ResourceUtil.getColor(R.color.white), DimenUtil.tagPadding, DimenUtil.tagCornerRadius);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, sticky.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(stickyTextSpan, 0, sticky.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTitle.setText(spannableString);
                }
            }
            else if (m_data.isHot())
            {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_HOT, holder.mBackgroundView);
            }
            else if (m_data.isEditorChoice())
            {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_EDITOR_CHOICE, holder.mBackgroundView);
            }
            else
            {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
            }
        }
        else
        {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
        }
    }
}
