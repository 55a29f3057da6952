/*
 * Binds one thread row that shows the author's name, a banner, a single thumbnail and a divider
 * under the row. createUI builds the view through the superclass, looks up its child views once
 * and stores them in a Holder set as the view's tag. onBindData reads that Holder back, so it must
 * only receive views made by createUI. An author name missing from the user cache is requested
 * asynchronously, and a tag on the author TextView stops a late reply from overwriting a view that
 * has since been rebound. setDividerType must be called before binding for the divider style to
 * apply.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.UserInfoManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class BTBarThreadContentItemHost extends BTBarThreadsBaseItemHost {

    public static final int DIVIDER_TYPE_HALF = 0;
    public static final int DIVIDER_TYPE_FULL = 1;

    /**
     * Any value other than DIVIDER_TYPE_FULL, including this default, is drawn as the half divider
     * by the default case in onBindData.
     */
    protected int mDividerType = DIVIDER_TYPE_HALF;

    public BTBarThreadContentItemHost(BTBarThreadInfo data) {
        m_data = data;
    }

    public BTBarThreadContentItemHost(BTBarThreadInfo data, String highlighWord) {
        m_data = data;
        highlightWord = highlighWord;
    }

    /**
     * Caches the child views looked up in createUI so that rebinding a recycled row needs no
     * further findViewById calls.
     */
    public static final class Holder extends BTBarThreadsBaseItemHost.Holder {
        TextView mAuthorText;
        BTBarThreadThumbView mBarThreadThumbView;
        TextView mBanner;
        View mDivider;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_CONTENT;
    }

    @Override
    public View createUI(Context context) {
        View itemView = super.createUI(context);

        Holder holder = new Holder();

        holder.mTitle = (TextView) itemView.findViewById(R.id.bars_thread_title);
        holder.mAuthorText = (TextView) itemView.findViewById(R.id.bars_thread_author);
        holder.mTimeText = (TextView) itemView.findViewById(R.id.bars_thread_active_time);
        holder.mViewCount = (TextView) itemView.findViewById(R.id.bars_thread_view_count);
        holder.mPostCount = (TextView) itemView.findViewById(R.id.bars_thread_comment_count);
        holder.mBarThreadThumbView = (BTBarThreadThumbView) itemView.findViewById(R.id.thread_overview_image);
        holder.mBanner = (TextView) itemView.findViewById(R.id.thread_banner_text);
        holder.mDivider = itemView.findViewById(R.id.bar_thread_divider);

        itemView.setTag(holder);
        return itemView;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_thread_content_item;
    }

    /**
     * Returns true for any view without looking at its tag or type.
     */
    public boolean isRightView(View view) {
        return true;
    }

    @Override
    public void onBindData(View view) {
        super.onBindData(view);
        // The cast assumes the view was built by this class's createUI; a view tagged with any
        // other holder type throws ClassCastException.
        Holder holder = (Holder) view.getTag();

        int userId = m_data.getAuthorId();
        // Clearing the tag first means a request still pending from an earlier binding of this
        // recycled view no longer matches, so its callback leaves the text alone.
        holder.mAuthorText.setTag(R.id.text_view_author_name, null);

        // For an author id of zero or below, the author text is not touched and keeps whatever the
        // recycled view last showed.
        if (userId > 0) {
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            if (userInfo != null && userInfo.isValidVersion()) {
                holder.mAuthorText.setText(userInfo.getDisplayName());
            } else {
                // The text stays blank until the request completes, and the tag records which
                // author this view is now waiting for.
                holder.mAuthorText.setText("");
                holder.mAuthorText.setTag(R.id.text_view_author_name, userId);
                final int authorId = userId;
                // Holding the TextView weakly lets it be collected while the request is pending;
                // the callback then finds null and does nothing.
                final WeakReference<TextView> reference = new WeakReference<TextView>(holder.mAuthorText);
                UserInfoManager.getInstance().requestUserInfo(userId,
                        new Runnable() {
                            @Override
                            public void run() {
                                TextView textView = reference.get();
                                if (textView != null) {
                                    Object tag = textView.getTag(R.id.text_view_author_name);
                                    // The boxed Integer tag is compared with the boxed authorId,
                                    // so a view bound to author 5 and then rebound to author 9
                                    // carries tag 9 and the reply for author 5 is skipped.
                                    if (tag != null && tag.equals(authorId)) {
                                        //when request finish, if textview still contain original authorId in tag,
                                        //ok to set authorname
                                        BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(authorId);
                                        if (userInfo != null && userInfo.isValidVersion()) {
                                            textView.setText(userInfo.getDisplayName());
                                        }
                                    }
                                }
                            }
                        });
            }
        }

        setBannerType(holder.mBanner);

        // With a raw attachment URL, an empty thumbnail URL falls back to the full image for the
        // bar cover id. Without one, the first raw image is shown. When neither is present, the
        // thumbnail view keeps its previous content.
        if (null != m_data.getAttachmentRawUrl()) {
            String thumbUrl = m_data.getAttachmentThumbUrl();
            if (TextUtils.isEmpty(thumbUrl)) {
                holder.mBarThreadThumbView.setFullImageWithImageId(m_data.getBarCoverId());
            } else {
                holder.mBarThreadThumbView.setBarCoverId(m_data.getBarCoverId());
                holder.mBarThreadThumbView.setImageUrl(thumbUrl);
            }
        } else {
            List<AttachmentRawImage> attachmentRawImages = m_data.getAttachmentRawImageList();
            if (attachmentRawImages != null && attachmentRawImages.size() > 0) {
                String imageId = attachmentRawImages.get(0).filename;
                holder.mBarThreadThumbView.setThumbImageWithImageId(imageId);
            }
        }

        // Both styles use a 1 pixel high, full-width divider; the half style differs only by a
        // left margin of 122 dp, converted to pixels after DisplayUtil.init.
        switch (mDividerType) {
            case DIVIDER_TYPE_FULL:
                LinearLayout.LayoutParams paramsFull = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 1);
                holder.mDivider.setLayoutParams(paramsFull);
                break;
            case DIVIDER_TYPE_HALF:
            default:
                LinearLayout.LayoutParams paramsHalf = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 1);
                DisplayUtil.init();
                paramsHalf.setMargins(DisplayUtil.dp2px(122), 0, 0, 0);
                holder.mDivider.setLayoutParams(paramsHalf);
                break;
        }
    }

    /**
     * Only read in onBindData, so a change shows on the next bind of the row.
     */
    public void setDividerType(int type) {
        mDividerType = type;
    }
}
