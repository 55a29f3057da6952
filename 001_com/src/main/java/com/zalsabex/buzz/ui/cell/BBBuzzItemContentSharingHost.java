/*
 * Shows a buzz item that shares a web link or video. setData parses the first media memo into a
 * ContentShareInfo and copies the title, thumbnail URL, caption, URL and service id, marking a
 * video when the media's sub tag is "video". bindData then fills the title and description,
 * falling back to the URL, and loads the thumbnail or a default image. It also shows the play icon
 * for videos and makes the panel open the URL. The host rebinds only when dirty or when the view
 * holds another item.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.NoSuchElementException;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.content.share.ContentShareInfo;
import com.veltenex.helper.DjFollowClickTask;
import com.veltenex.helper.Logger;
import com.veltenex.event.bus.BannerAdapter;
import com.squareup.picasso.Picasso;

public class BBBuzzItemContentSharingHost extends BBBuzzBaseItemHost {

    /**
     * View type 8, distinct from the club (10) and forum (11) sharing hosts.
     */
    public final static int ITEM_VIEW_TYPE = 8;

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    public void onBindData(View view) {
        BBBuzzItemContentSharingView v = (BBBuzzItemContentSharingView) view;
        if (isDirty || v.getViewId() != m_data.getItemId()) {
            v.setData(m_data);
            v.bindData();
            v.setFromSource(fromSource);
            isDirty = false;
        }
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemContentSharingView(context, getItemViewType());
    }

    @Override
    public boolean isRightView(View view) {
        return (view instanceof BBBuzzItemContentSharingView);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    static class BBBuzzItemContentSharingView extends BBBuzzBaseItemView {

        ViewGroup smallLayout;
        ImageView imgPreview;
        TextView itemTitle;
        TextView itemDesc;
        ImageView play_icon;
        Context mContext;

        String mTitle = "";
        String mThumbUrl = "";
        String mUrl = "";
        String mCaption = "";
        boolean isVideo = false;
        /**
         * A service id of -1 makes setInfo fall back to the URL when the caption is empty.
         */
        int mServiceID = -1;

        public BBBuzzItemContentSharingView(Context context, int viewId) {
            super(context, viewId);
            init(context);
        }

        private void init(Context context) {
            smallLayout = (ViewGroup) findViewById(R.id.dl_content_share_panel);
            itemTitle = (TextView) findViewById(R.id.item_title);
            itemDesc = (TextView) findViewById(R.id.item_description);
            imgPreview = (ImageView) findViewById(R.id.img_preview);
            play_icon = (ImageView) findViewById(R.id.play_icon);
            mContext = context;
        }

        @Override
        public void setData(BBBuzzItemInfo data) {
            super.setData(data);
            BBBuzzMediaInfo media;
            try {
                // Only the first media entry is used. An IllegalStateException or an empty media
                // list is logged and all fields keep their previous values.
                media = itemInfo.getReadonlyMediaList().iterator().next();
            }catch (IllegalStateException | NoSuchElementException e) {
                Logger.log(e);
                return;
            }
            ContentShareInfo cIF = new ContentShareInfo();
            // The parsed fields are overwritten together, so a reused view shows only this item's
            // values.
            if (media != null) {
                cIF.fromTransferString(media.getMemo());
                mTitle = cIF.getTitle();
                mThumbUrl = cIF.getThumbUrl();
                mCaption = cIF.getCaption();
                mUrl = cIF.getUrl();
                mServiceID = cIF.getServiceId();
                // The flag is reset before the check so that a video flag from an earlier item
                // does not carry over to a link.
                isVideo = false;
                if (media.getSubMetaTag() != null && media.getSubMetaTag().equals("video")) {
                    isVideo = true;
                }
            }
        }

        @Override
        public void bindData() {
            super.bindData();
            setInfo();
            // The listener reads the fields when clicked, so it opens the URL from the latest
            // setData.
            smallLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdapter.openUrl(mContext, mUrl, mTitle, mServiceID, false);
                }
            });
        }

        private void setInfo() {
            smallLayout.setVisibility(View.VISIBLE);

            // If isNotEmpty rejects the title, the URL is shown as the title instead.
            if (DjFollowClickTask.isNotEmpty(mTitle)) {
                itemTitle.setText(mTitle);
            } else {
                itemTitle.setText(mUrl);
            }
            if (DjFollowClickTask.hasText(mCaption)) {
                itemDesc.setText(mCaption);
            } else {
                // Without a caption, the URL is shown only when no service id is set. For example,
                // service id 3 with no caption leaves the description blank, while -1 shows the
                // URL.
                if (mServiceID == -1) {
                    itemDesc.setText(mUrl);
                } else {
                    itemDesc.setText("");
                }
            }
            // If isValid rejects mThumbUrl, the web_thumbnail drawable is set directly. Otherwise
            // Picasso loads the URL into imgPreview, with web_thumbnail passed to its a call.
            if(DjFollowClickTask.isValid(mThumbUrl))
                Picasso.with(getContext()).load(mThumbUrl).a(R.drawable.web_thumbnail).into(imgPreview);
            else
                imgPreview.setImageResource(R.drawable.web_thumbnail);
            // GONE is used rather than INVISIBLE, so the hidden icon takes no space for links.
            if(isVideo)
                play_icon.setVisibility(View.VISIBLE);
            else
                play_icon.setVisibility(View.GONE);
        }


    }

}
