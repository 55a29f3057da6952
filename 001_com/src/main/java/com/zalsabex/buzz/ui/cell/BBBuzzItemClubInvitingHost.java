/*
 * Shows a buzz item that invites the viewer to a club. The view's setData parses the first media
 * memo into a BBClubShareInfo and copies the name, icon id, detail and club id into fields. Its
 * bindData writes them to the title, description and avatar, and makes the panel open that club.
 * The host rebinds only when dirty or when the view holds a different item id.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.helper.Logger;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.control.BBAvatarControl2;

public class BBBuzzItemClubInvitingHost extends BBBuzzBaseItemHost {

    /**
     * View type 10; createUI also passes it to the view as its view id.
     */
    public final static int ITEM_VIEW_TYPE = 10;

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    public void onBindData(View view) {
        BBBuzzClubInvitingView v = (BBBuzzClubInvitingView) view;
        // The source is set after bindData on each rebind, and not at all when the bind is
        // skipped.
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
        return new BBBuzzClubInvitingView(context, getItemViewType());
    }

    @Override
    public boolean isRightView(View view) {
        return (view instanceof BBBuzzClubInvitingView);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    static class BBBuzzClubInvitingView extends BBBuzzBaseItemView {

        public BBBuzzClubInvitingView(Context context, int viewId) {
            super(context, viewId);
            init(context);
        }

        ViewGroup smallLayout;
        BBAvatarControl2 avator;
        TextView itemTitle;
        TextView itemDesc;
        Context mContext;

        /**
         * These defaults stay when no media entry has been parsed: empty texts, avatar id 0 and
         * club id 0.
         */
        String mTitle = "";
        String mCaption = "";
        long mAvatarId;
        int mClubId;

        private void init(Context context) {
            mContext = context;

            smallLayout = (ViewGroup) findViewById(R.id.dl_content_share_panel);
            itemTitle = (TextView) findViewById(R.id.item_title);
            itemDesc = (TextView) findViewById(R.id.item_description);
            avator = (BBAvatarControl2) findViewById(R.id.avatar_preview);
            // The avatar is made visible once here; setInfo only sets its id.
            avator.setVisibility(View.VISIBLE);
        }

        /**
         * The fields change only when a first media entry exists. With an empty list, or after an
         * IllegalStateException (which is logged), they keep the values from the previous setData
         * on this view.
         */
        @Override
        public void setData(BBBuzzItemInfo data) {
            super.setData(data);
            BBBuzzMediaInfo media = null;
            try {
                if (itemInfo.getReadonlyMediaList() != null && itemInfo.getReadonlyMediaList().size() > 0) {
                    media = itemInfo.getReadonlyMediaList().iterator().next();
                }
            }catch (IllegalStateException e) {
                Logger.log(e);
                return;
            }

            BBClubShareInfo cIF = new BBClubShareInfo();
            if (media != null) {
                cIF.fromTransferString(media.getMemo());
                mTitle = cIF.getName();
                mAvatarId = cIF.getIconId();
                mCaption = cIF.getDetail();
                mClubId = cIF.getClubId();
            }
        }

        @Override
        public void bindData() {
            super.bindData();
            setInfo();

            // The listener reads mClubId when clicked, so it opens the club from the latest
            // setData; the last argument passed is always 0.
            smallLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdapter.openClub(getContext(), mClubId, 0);
                }
            });
        }

        private void setInfo() {
            smallLayout.setVisibility(View.VISIBLE);

            itemTitle.setText(mTitle);
            itemDesc.setText(mCaption);
            avator.setAvatarId(mAvatarId);
        }
    }

}
