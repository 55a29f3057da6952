package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.data.share.BuzzLinkItem;
import com.veltenex.manager.ImageCache;
import com.veltenex.manager.navigation.ProfileNavigator;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ViewHelper;

class BBBuzzItemContentSharingView extends BBBuzzBaseItemView {
    TextView itemTitle;
    TextView itemDesc;
    NetworkImageView imgPreview;    
    ViewGroup smallLayout;
    ImageView play_icon;
    
    String mTitle = "";
    String mThumbUrl = "";
    String mUrl = "";
    String mCaption = "";
    boolean isVideo = false;
    /**
     * -1 means no service id; setInfo then shows the URL as the description when the caption is
     * blank.
     */
    int mServiceID = -1;
    Context mContext;

    public BBBuzzItemContentSharingView(Context context, int viewType) {
        super(context, viewType);
        init(context);
    }

    private void init(Context c){ 
        smallLayout = (ViewGroup) findViewById(R.id.dl_content_share_panel);
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemDesc = (TextView) findViewById(R.id.item_description);
        imgPreview = (NetworkImageView) findViewById(R.id.img_preview);
        imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        imgPreview.setErrorImageResId(R.drawable.web_thumbnail);
        play_icon = (ImageView) findViewById(R.id.play_icon);
        mContext = c;
    }
 
    @Override
    public void setData(BBBuzzItemInfo data) {
        super.setData(data);
        
        BBBuzzMediaInfo mediaInfo = null;  
        try{
            // With no size check, an empty media list makes next() throw NoSuchElementException,
            // which this catch does not handle.
            mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
        }catch (IllegalStateException e) {
            Logger.logException(e);
            return;
        }
        BuzzLinkItem linkItem = new BuzzLinkItem();
        if(mediaInfo!=null){
            String memo = mediaInfo.getMemo();
            linkItem.fromTransferString(memo);
            mTitle = linkItem.getTitle();
            mThumbUrl = linkItem.getThumbUrl();
            mCaption = linkItem.getCaption();            
            mUrl = linkItem.getUrl();
            mServiceID = linkItem.getServiceId();
            
            // Reset each time so a recycled view does not keep the play icon from an earlier video
            // item.
            isVideo = false;
            // Only the exact tag "video" counts as a video; a null tag means not a video.
            if(mediaInfo.getSubMetaTag()!=null && mediaInfo.getSubMetaTag().equals("video"))
                isVideo = true;              
        }        
    }

    @Override
    public void bindData() {
        super.bindData();
        setInfo();
        smallLayout.setOnClickListener(new View.OnClickListener() {              
            public void onClick(View v) {
                ProfileNavigator.openUrl(mContext, mUrl, mTitle, mServiceID, false);
            }
        });
    }

    private void setInfo() {
        smallLayout.setVisibility(View.VISIBLE);
      
        // An empty title falls back to the URL so the card is never left without a title.
        if(StringUtils.isNotEmpty(mTitle))
            itemTitle.setText(mTitle);
        else
            itemTitle.setText(mUrl);
        
        // Blank captions fall back to the URL only for links without a service id (-1); links from
        // a service show an empty description.
        if(StringUtils.isNotBlank(mCaption)){
            itemDesc.setText(mCaption);
        }
        else {
            if(mServiceID==-1) {
                itemDesc.setText(mUrl);
            }
            else {
                itemDesc.setText("");
            }
        }
        
        // With no thumbnail URL the image is reset, so a recycled view does not show the previous
        // item's picture.
        if(StringUtils.hasContent(mThumbUrl))
            imgPreview.setImageUrl(mThumbUrl, ImageCache.getInstance().getImageLoader());
        else
            ViewHelper.resetImage(imgPreview);

        if(isVideo)
            play_icon.setVisibility(View.VISIBLE);
        else
            play_icon.setVisibility(View.GONE);
    }
}
