/*
 * Volley NetworkImageView for a chat image thumbnail. setThumbUrl keeps the thumbnail URL and
 * loads it through ImageCache's ImageLoader, while setImageUrl only stores the full image URL.
 * openImage packs both URLs into a secure SendItem inside a ViewTagInfo and fires the
 * display-image chat event. The constructor attaches ThumbRetryClickListener, and
 * setImageDimensions sizes the view from the source aspect ratio.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.SendItem;
import com.veltenex.model.ViewTagInfo;
import com.veltenex.util.AppLog;

public class BBNetworkImageThumbView extends NetworkImageView {
    String thumbUrl;
    String imageUrl;

    // Opens the full image for the given thumb view
    static void openImage(BBNetworkImageThumbView view, String url) {
        // The url argument only gates the call; the SendItem uses the view's own imageUrl and
        // thumbUrl.
        if (url != null) {
            AppLog.v("display image:%s", url);
            SendItem imageInfo = new SendItem();
            imageInfo.setPath(view.imageUrl);
            imageInfo.setKey(view.thumbUrl);
            imageInfo.setSecure(true);
            ViewTagInfo tag = new ViewTagInfo();
            tag.view = view;
            tag.text = view.imageUrl;
            tag.tag = imageInfo;
            ChatEvents.getInstance().getDisplayImage().fire(tag);
        }
    }

    public BBNetworkImageThumbView(Context context) {
        super(context);
        setOnClickListener(new ThumbRetryClickListener(this));
    }

    public void setImageUrl(String imageId) {
        this.imageUrl = imageId;
    }
    public void setThumbUrl(String thumbUrl){
        this.thumbUrl = thumbUrl;
        setImageUrl(thumbUrl, ImageCache.getInstance().getImageLoader());
    }

    public void setImageDimensions(int width, int height){
        // The longer side gets 165 dp and the other side scales by the aspect ratio, truncated to
        // whole dp before conversion. Example: 400x200 gives ratio 2.0, so 165 dp wide by 82 dp
        // high; 200x400 gives 82 by 165. Equal sides take the else branch and give 165 by 165.
        boolean isHorizontal = width > height;
        float aspectRatio = (float)width/(float)height;
        int width1 = 0;
        int height1 = 0;

        if(isHorizontal){
            width1 = DisplayUtil.getInstance().dpToPx(165);
            height1 = DisplayUtil.getInstance().dpToPx((int)(165/aspectRatio));
        } else{
            width1 = DisplayUtil.getInstance().dpToPx((int)(165 * aspectRatio));
            height1 = DisplayUtil.getInstance().dpToPx(165);
        }
        // RelativeLayout params replace any existing layout params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width1,height1);
        setLayoutParams(params);
    }

}
