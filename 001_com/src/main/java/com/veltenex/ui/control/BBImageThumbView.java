/*
 * Chat thumbnail image view that does one of three things depending on the key given to
 * setThumbPath: shows a cached thumbnail, spins a placeholder, or starts a thumbnail download.
 * Setters store the full image path, timestamp and extra tag. showImage packs these with the
 * thumbnail key into a SendItem inside a ViewTagInfo and fires the display-image chat event.
 * getThumbInfo builds a similar SendItem without firing anything. Every constructor runs initView,
 * which enables adjusted bounds and attaches ThumbClickListener.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.AnimRes;
import com.zalsabex.DimenResources;
import com.zalsabex.DrawableIds;
import com.veltenex.media.ChatImageStore;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.SendItem;
import com.veltenex.model.ViewTagInfo;
import com.veltenex.util.AppLog;

public class BBImageThumbView extends ImageView {

    /**
     * Full image path; showImage does nothing while this is null.
     */
    protected String imagePath;
    protected boolean whisperImage;
    protected long timeStamp;
    /**
     * Thumbnail key last passed to setThumbPath, starting empty.
     */
    protected String thumbPath = "";
    /**
     * Extra string copied into the SendItem's extra field by showImage. It is set through the
     * String overload of setTag and is separate from View's object tag.
     */
    protected String tag;

    /**
     * Placeholder rotation created when setThumbPath gets an empty key.
     */
    Animation loadingAnimation;

    public BBImageThumbView(Context context) {
        super(context);
        this.initView();
    }

    public BBImageThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public BBImageThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long time) {
        this.timeStamp = time;
    }

    public void setImagePath(String path) {
        this.imagePath = path;
    }

    public void setThumbPath(String thumbId) {
        thumbPath = thumbId;
        // Used only for logging; true when an animation is attached and has started.
        boolean isFinished = getAnimation() == null || !getAnimation().hasStarted() ? false : true;
        AppLog.debug(this + " debugloadingthumb imgId =" + thumbId+ " isAnimation working = "+ isFinished );

        // A key already in ChatImageStore's cache is shown at once. An empty key shows the loading
        // placeholder. Any other key is downloaded, and SetThumbPathTask receives this view and
        // the key.
        if (ChatImageStore.getInstance().isCached(thumbId)) {
            Bitmap bitmap = ChatImageStore.getInstance().loadBitmap(thumbId);
            BitmapDrawable bmdPic = new BitmapDrawable(this.getResources(), bitmap);
            // A running placeholder animation is cancelled and cleared so the real thumbnail is
            // not left rotating.
            if (getAnimation() != null && getAnimation().hasStarted()) {
                AppLog.debug(this + " debugloadingthumb imgId =" + thumbId+ " stop animation = "+ isFinished );
                getAnimation().cancel();
                clearAnimation();
            }
            setImageDrawable(bmdPic);
        } else if ("".equals(thumbId)) {
            // The placeholder takes a fixed width and height from dimension resources, replacing
            // any existing layout params with RelativeLayout params.
            int size = (int) getResources().getDimension(DimenResources.load_thumb_in_chat_width);
            int height = (int) getResources().getDimension(DimenResources.load_thumb_in_chat_height);
            android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, height);
            this.setLayoutParams(params);
            ChatImageStore.getInstance();
            this.setImageResource(DrawableIds.pull_loading);
            loadingAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.progress_anim);
            // Each rotation cycle lasts 600 ms, with ThumbStepInterpolator shaping its timing.
            loadingAnimation.setDuration(600);
            loadingAnimation.setInterpolator(new ThumbStepInterpolator(this));
            AppLog.debug(this + " debugloadingthumb imgId =" + thumbId+ " start animation = "+ isFinished );
            startAnimation(loadingAnimation);
        } else {
            AppLog.v("ready to download the thumb:%s", thumbId);
            AvatarDownloader.getInstance().download(thumbId, new SetThumbPathTask(this, thumbId));
        }
    }

    private void initView(){
        this.setAdjustViewBounds(true);
        this.setOnClickListener(new ThumbClickListener(this));
    }

    public SendItem getThumbInfo() {
        SendItem thumbInfo = new SendItem();
        thumbInfo.setPath(this.imagePath);
        thumbInfo.setKey(this.thumbPath);
        thumbInfo.setTimestamp(timeStamp);
        // Marked not secure, like the item showImage builds. Unlike that item, it carries no extra
        // tag or pending flag.
        thumbInfo.setSecure(false);
        return thumbInfo;
    }

    public final void showImage(){
        String imgId = this.imagePath;
        if (imgId != null) {
            AppLog.v("display image:%s", imgId);

            SendItem imageInfo = new SendItem();
            imageInfo.setPath(imgId);
            imageInfo.setKey(thumbPath);
            imageInfo.setExtra(tag);
            // isPending returns false in this class, so the item goes out as not pending unless a
            // subclass overrides it.
            imageInfo.setPending(this.isPending());
            imageInfo.setTimestamp(timeStamp);
            imageInfo.setSecure(false);

            ViewTagInfo tag = new ViewTagInfo();
            tag.view = this;
            tag.text = imgId;
            tag.tag = imageInfo;
            // The event tag carries this view, the image path as text, and the SendItem, marked
            // selected.
            tag.selected = true;

            ChatEvents.getInstance().getDisplayImage().fire(tag);
        }
    }

    public void setWhisperImage(boolean value) {
        this.whisperImage = value;
    }

    public void setTag(String value){
        tag = value;
    }

    /**
     * Returns false in this class.
     */
    public boolean isPending() {
        return false;
    }


}
