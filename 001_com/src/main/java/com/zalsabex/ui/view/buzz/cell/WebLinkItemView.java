/*
 * Item view for a shared web link. setData decodes the memo of the item's first media entry as a
 * LinkItem and copies the title, thumbnail url, caption, url, service id and a video flag into
 * fields. bind uses those fields to choose what to show, then sets a click listener that opens the
 * url.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.NoSuchElementException;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.AppLog;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

final class WebLinkItemView extends BBDLBaseDailyItemView
{
    Context context;
    String title;
    String imageUrl;
    String url;
    String description;
    boolean isVideo;
    int mediaType;
    LinearLayout layout;
    ImageView playIcon;
    TextView titleView;
    TextView descriptionView;
    NetworkImageView previewImage;

    public WebLinkItemView(Context context1, int i)
    {
        super(context1, i);
        title = "";
        imageUrl = "";
        url = "";
        description = "";
        isVideo = false;
        mediaType = -1;
        layout = (LinearLayout)findViewById(R.id.small_layout);
        titleView = (TextView)findViewById(R.id.item_title);
        descriptionView = (TextView)findViewById(R.id.item_description);
        previewImage = (NetworkImageView)findViewById(R.id.img_preview);
        // The web thumbnail shows while the preview loads and also when loading fails.
        previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
        previewImage.setErrorImageResId(R.drawable.web_thumbnail);
        playIcon = (ImageView)findViewById(R.id.play_icon);
        context = context1;
    }

    @Override
    public final void bind()
    {
        super.bind();
        layout.setVisibility(View.VISIBLE);
        // A title that UrlUtils.isValidTitle rejects is replaced by the url, so the row never
        // shows a rejected title.
        if(UrlUtils.isValidTitle(title))
            titleView.setText(title);
        else
            titleView.setText(url);
        if(UrlUtils.isNotEmpty(description))
            descriptionView.setText(description);
        else if(mediaType == -1)
            descriptionView.setText(url);
        else
            descriptionView.setText("");
        // Only a web url is fetched through the shared image loader; any other value goes to
        // ViewHelper.loadImageUrl instead.
        if(UrlUtils.isWebUrl(imageUrl))
            previewImage.setImageUrl(imageUrl, ImageCache.getInstance().getImageLoader());
        else
            ViewHelper.loadImageUrl(previewImage);
        if(isVideo)
            playIcon.setVisibility(View.VISIBLE);
        else
            playIcon.setVisibility(View.GONE);
        // The listener reads url, title and mediaType when clicked, so it picks up later setData
        // calls.
        layout.setOnClickListener(new WebLinkClickListener(this));
    }

    @Override
    public final void setData(BBDailyLifeItemInfo dailyLifeItemInfo)
    {
        super.setData(dailyLifeItemInfo);
        BBDailyMediaInfo dailyMediaInfo;
        try
        {
            // An empty media list throws NoSuchElementException, which is caught too.
            dailyMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch(IllegalStateException | NoSuchElementException illegalstateexception)
        {
            AppLog.logException(illegalstateexception);
            // On either exception, the error is logged and the fields keep their previous values.
            return;
        }
        LinkItem linkItem = new LinkItem();
        if(dailyMediaInfo != null)
        {
            linkItem.fromTransferString(dailyMediaInfo.getMemo());
            title = linkItem.getTitle();
            imageUrl = linkItem.getThumbUrl();
            description = linkItem.getCaption();
            url = linkItem.getUrl();
            mediaType = linkItem.getServiceId();
            // isVideo is reset before the sub meta tag check, so a reused view does not keep a
            // video flag from an earlier item.
            isVideo = false;
            if(dailyMediaInfo.getSubMetaTag() != null && dailyMediaInfo.getSubMetaTag().equals("video"))
                isVideo = true;
        }
    }
}
