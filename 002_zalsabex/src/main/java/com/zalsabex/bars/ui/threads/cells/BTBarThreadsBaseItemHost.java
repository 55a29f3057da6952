/*
 * Binds one thread summary into a recycled list row: title, author or bar name, activity time,
 * view and post counts, and a banner. The factory picks a concrete host from the thread's content
 * type. onBindData sets up click navigation to the posts screen and fills the views cached in the
 * ThreadBaseHolder kept on the row's tag. Author names can arrive late, so a tag on the author
 * TextView plus a weak reference keep a late callback from writing into a row now showing someone
 * else. The protected setBannerType uses the same holder to set the banner, the sticky tag and the
 * row background.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.ui.posts.BTBarPostsFragment;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.j.DimenValues;
import com.veltenex.j.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.AdapterItem;
import com.veltenex.ui.base.BaseNavigationBar;
import com.veltenex.ui.util.RoundedBackgroundSpan;

import java.lang.ref.WeakReference;

public abstract class BTBarThreadsBaseItemHost extends AdapterItem<BTBarThreadInfo> {
    /**
     * Internal codes passed only to the private setBannerType overload; they just need to be
     * distinct.
     */
    private static final int BANNER_EDITOR_CHOICE = 1;
    private static final int BANNER_HOT = 2;
    private static final int BANNER_FULL_STICKY = 3;
    private static final int BANNER_INVISIBLE = 4;

    /**
     * VIEW_TYPE_COUNT is 3 because these view types take the values 0, 1 and 2.
     */
    protected static final int ITEM_VIEW_TYPE_STICKY = 0;
    protected static final int ITEM_VIEW_TYPE_CONTENT = 1;
    protected static final int ITEM_VIEW_TYPE_CONTENT_MULTIPLE = 2;
    public static final int VIEW_TYPE_COUNT = 3;

    /**
     * Passed to the posts fragment when the row is clicked; setPostSource replaces the default.
     */
    protected BarConst.Source source = BarConst.Source.SOURCE_THREAD;
    private boolean showBanner = true;
    private boolean showAuthor = true;

    /**
     * When non-null, updateTitle searches for it in the lower-cased title, so upper-case letters
     * in it never match.
     */
    protected String highlightWord;

    public BTBarThreadsBaseItemHost(BTBarThreadInfo data, String highlightWord, boolean showBanner, boolean showAuthor) {
        m_data = data;
        this.highlightWord = highlightWord;
        this.showBanner = showBanner;
        this.showAuthor = showAuthor;
    }

    @Nullable
    public static BTBarThreadsBaseItemHost createItemHost(BTBarThreadInfo data) {
        BTBarThreadsBaseItemHost host = null;
        switch (data.getType()) {
            case CONTENT_SINGLE: {
                BTBarThreadSingleImageHost h = new BTBarThreadSingleImageHost(data, null, true, true);
                h.setDividerType(0);
                host = h;
                break;
            }
            case CONTENT_MULTI: {
                host = new BTBarThreadMultiImageHost(data);
                break;
            }
        }
        return host;
    }

    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(final View convertView) {
        // On click, the thread is marked fully read, its unread dot is hidden, and the posts
        // fragment opens with -1 for both position arguments. The row layout must contain
        // image_view_dot, because findViewById's result is used without a null check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_data.setReadAllPostFloor(true);
                ImageView dotView = (ImageView) v.findViewById(R.id.image_view_dot);
                dotView.setVisibility(View.INVISIBLE);

                BTBarPostsFragment fragment = BTBarPostsFragment.newInstance(((BTBarThreadInfo) m_data).getThreadId(), -1, -1, source);
                BaseNavigationBar.navigate(BTBarThreadsBaseItemHost.this, fragment);
            }
        });

        // If the row has no holder in its tag, only the click listener is set and no text is
        // bound.
        final ThreadBaseHolder holder = (ThreadBaseHolder) convertView.getTag();
        if (holder != null) {
            int userId = ((BTBarThreadInfo) m_data).getAuthorId();
            // Clearing the tag first means a fetch callback still pending from an earlier binding
            // of this recycled view no longer matches it.
            holder.mAuthorText.setTag(R.id.text_view_author_name, null);

            if (showAuthor && userId > 0) {
                // A cached entry whose version is valid is shown at once; otherwise the text is
                // blanked and a fetch is started.
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);

                if (userInfo.isValidVersion()) {
                    holder.mAuthorText.setText(userInfo.getDisplayName());
                } else {
                    // the tag lets the callback skip views recycled for another author
                    holder.mAuthorText.setText("");
                    holder.mAuthorText.setTag(R.id.text_view_author_name, userId);
                    // A weak reference, so a pending fetch does not keep the row's TextView alive
                    // after the list drops it.
                    final WeakReference reference = new WeakReference(holder.mAuthorText);
                    UserInfoManager.getInstance().fetchUserInfo(userId, new Runnable() {
                        @Override
                        public void run() {
                            TextView hostView = (TextView) reference.get();
                            if (hostView != null) {
                                Object tag = hostView.getTag(R.id.text_view_author_name);
                                // userId is boxed to an Integer for equals. Example: a fetch
                                // starts for author 7, then the row is rebound to author 42; the
                                // tag is now 42, so the name for 7 is not written.
                                if (tag != null && tag.equals(userId)) {
                                    BBUserInfo newUserInfo = UserInfoManager.getInstance().findUserInfo(userId);
                                    if (newUserInfo != null && newUserInfo.isValidVersion()) {
                                        hostView.setText(newUserInfo.getDisplayName());
                                    }
                                }
                            }
                        }
                    });
                }
            }

            // With the author hidden, the row shows the bar's name from the local database
            // instead, or empty text if that bar is not stored there. Tapping the name opens that
            // bar's thread list.
            if (!showAuthor) {
                holder.mAuthorText.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        int barId = ((BTBarThreadInfo) m_data).getBarId();

                        BTBarThreadsActivity.navigateToThreadActivity(holder.mAuthorText.getContext(), barId);
                    }
                });

                DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(m_data.getBarId());
                holder.mAuthorText.setText(barInfo == null ? "" : barInfo.getName());
            }

            // Order matters: setBannerType can later replace this title with a sticky-prefixed
            // one.
            updateTitle(holder.mTitle, m_data.getTitle());

            holder.mTimeText.setText(((BTBarThreadInfo) m_data).getActiveTimeForDisp());
            holder.mViewCount.setText(((BTBarThreadInfo) m_data).getViewCountHumanReadable());
            // INVISIBLE rather than GONE, so a fully sticky row hides its counts but keeps their
            // layout space.
            holder.mViewCount.setVisibility(((BTBarThreadInfo) m_data).isFullSticky() ? View.INVISIBLE : View.VISIBLE);
            holder.mPostCount.setText(((BTBarThreadInfo) m_data).getTotalFloorHumanReadable());
            holder.mPostCount.setVisibility(((BTBarThreadInfo) m_data).isFullSticky() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Sets bold or normal weight, then either plain text or text with every match of highlightWord
     * in bold.
     */
    private void updateTitle(TextView textView, String message) {
        // unread threads are bold, unless a search word is being highlighted
        if (highlightWord != null || m_data.hasReadAllPostFloor()) {
            textView.setTypeface(null, Typeface.NORMAL);
        } else {
            textView.setTypeface(null, Typeface.BOLD);
        }

        if (highlightWord != null) {
            SpannableString spannable = new SpannableString(message);
            String messageTemp = message.toLowerCase();
            int index = 0;
            // The search restarts just past each match, so matches never overlap. Example: title
            // "Cat cat" with word "cat" gives "cat cat", with matches at 0 and 4; bold spans go on
            // [0,3) and [4,7) of the original-case text.
            while (index < messageTemp.length()) {
                int foundIndex = messageTemp.indexOf(highlightWord, index);
                if (foundIndex == -1) {
                    break;
                }
                spannable.setSpan(new StyleSpan(Typeface.BOLD), foundIndex, foundIndex + highlightWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = foundIndex + highlightWord.length();
            }

            textView.setText(spannable);

        } else {
            textView.setText(message);
        }
    }

    public void setPostSource(BarConst.Source source) {
        this.source = source;
    }

    @Override
    public int getItemViewType() {
        return super.getItemViewType();
    }

    /**
     * Banner priority is fully sticky, then hot, then editor's choice, then none; with showBanner
     * false the banner is always hidden. For single-image hosts, a fully sticky thread's title
     * becomes a 12dip sticky label with a rounded blue background, followed by the plain title.
     * This replaces any highlighting that updateTitle applied.
     */
    protected void setBannerType(ThreadBaseHolder holder) {
        if (showBanner) {
            if (((BTBarThreadInfo) m_data).isFullSticky()) {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_FULL_STICKY, holder.mBackgroundView);
                if (this instanceof BTBarThreadSingleImageHost) {
                    String sticky = ResourceHelper.getString(R.string.bt_bar_threads_sticky);
                    SpannableString spannable = new SpannableString(sticky + ((BTBarThreadInfo) m_data).getTitle());
                    RoundedBackgroundSpan bgSpan = new RoundedBackgroundSpan(
                            ResourceHelper.getColor(R.color.bar_sticky_blue),
                            ResourceHelper.getColor(R.color.white),
                            DimenValues.cornerRadius,
                            DimenValues.horizontalPadding
                    );

                    // The true flag makes 12 a dip value rather than pixels.
                    AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(12, true);
                    spannable.setSpan(textSpan, 0, sticky.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(bgSpan, 0, sticky.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.mTitle.setText(spannable);
                }
            } else if (((BTBarThreadInfo) m_data).isHot()) {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_HOT, holder.mBackgroundView);
            } else if (((BTBarThreadInfo) m_data).isEditorChoice()) {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_EDITOR_CHOICE, holder.mBackgroundView);
            } else {
                setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
            }
        } else {
            setBannerType(holder.mBanner, holder.mStickyTagView, BANNER_INVISIBLE, holder.mBackgroundView);
        }
    }

    /**
     * Every case sets the banner's visibility, the sticky tag's visibility and the row background.
     * This keeps a recycled row from carrying over a previous thread's banner state.
     */
    private void setBannerType(TextView itemView, View stickyTagView, int bannerType, View backgroundView) {
        switch (bannerType) {
            case BANNER_HOT: {
                itemView.setBackgroundResource(R.color.bar_banner_hot_red_opacity_87_background);
                itemView.setVisibility(View.VISIBLE);
                itemView.setText(ResourceHelper.getString(R.string.bt_bar_thread_hot));
                stickyTagView.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            }
            case BANNER_FULL_STICKY: {
                itemView.setVisibility(View.GONE);
                stickyTagView.setVisibility(View.VISIBLE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_sticky_background);
                break;
            }
            case BANNER_EDITOR_CHOICE: {
                itemView.setBackgroundResource(R.color.bar_banner_green_background);
                itemView.setVisibility(View.VISIBLE);
                itemView.setText(ResourceHelper.getString(R.string.bt_bar_editor_choice));
                stickyTagView.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            }
            case BANNER_INVISIBLE:
            default: {
                itemView.setVisibility(View.GONE);
                stickyTagView.setVisibility(View.GONE);
                backgroundView.setBackgroundResource(R.drawable.bt_bar_item_background);
                break;
            }
        }
    }

    /**
     * View references for one row, stored as the row view's tag and read back by onBindData
     * through getTag.
     */
    public static class ThreadBaseHolder {
        protected TextView mTitle;
        protected TextView mBanner;
        public TextView mAuthorText;
        protected TextView mTimeText;
        protected TextView mPostCount;
        protected TextView mViewCount;
        protected View mStickyTagView;
        protected View mBackgroundView;

        protected ThreadBaseHolder() {
        }
    }
}
