/*
 * Item view for a shared club in the daily list. setData takes the item's first media entry,
 * decodes its memo as a TransferableItem and copies its title, timestamp, content and count into
 * the club name, avatar id, description and club id. bind then pushes those fields into the
 * widgets and sets a click listener that opens the club profile. setData has to run before bind,
 * or bind shows empty defaults.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class ClubShareItemView extends BBDLBaseDailyItemView
{
    Context context;
    LinearLayout layout;
    TextView titleView;
    TextView descriptionView;
    TextView labelView3;
    NetworkImageView previewImage;
    BBAvatarControl2 avatarView2;
    long avatarId;
    int clubId;
    /**
     * These start empty; setData overwrites them only when a media entry exists, so a new view
     * that never got one shows blank text.
     */
    String clubName = "";
    String clubDescription = "";

    public ClubShareItemView(Context context1, int i)
    {
        super(context1, i);
        context = context1;
        layout = (LinearLayout)findViewById(R.id.small_layout);
        titleView = (TextView)findViewById(R.id.item_title);
        descriptionView = (TextView)findViewById(R.id.item_description);
        labelView3 = (TextView)findViewById(R.id.dl_item_label);
        previewImage = (NetworkImageView)findViewById(R.id.img_preview);
        avatarView2 = (BBAvatarControl2)findViewById(R.id.avatar_preview);
        // The label text, the hidden image preview and the visible avatar are set once per view
        // here, so bind does not reset them.
        labelView3.setText(ResourceHelper.getString(R.string.label_shared_club));
        previewImage.setVisibility(View.GONE);
        avatarView2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bind()
    {
        super.bind();
        layout.setVisibility(View.VISIBLE);
        titleView.setText(clubName);
        descriptionView.setText(clubDescription);
        avatarView2.setAvatarId(avatarId);
        // A fresh listener on each bind; it reads clubId at click time.
        layout.setOnClickListener(new ClubClickListener(this));
    }

    @Override
    public final void setData(BBDailyLifeItemInfo dailyLifeItemInfo)
    {
        super.setData(dailyLifeItemInfo);
        BBDailyMediaInfo dailyMediaInfo = null;
        try
        {
            if(itemInfo.getReadonlyMediaList().iterator() != null && itemInfo.getReadonlyMediaList().size() > 0)
                dailyMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch(IllegalStateException e)
        {
            // When the media list throws IllegalStateException, the error is logged and all club
            // fields keep their previous values.
            AppLog.logException(e);
            return;
        }
        TransferableItem transferableItem = new TransferableItem();
        if(dailyMediaInfo != null)
        {
            transferableItem.fromTransferString(dailyMediaInfo.getMemo());
            clubName = transferableItem.getTitle();
            // The avatar id is taken from the transfer item's timestamp, and the club id from its
            // count.
            avatarId = transferableItem.getTimestamp();
            clubDescription = transferableItem.getContent();
            clubId = transferableItem.getCount();
        }
    }
}
