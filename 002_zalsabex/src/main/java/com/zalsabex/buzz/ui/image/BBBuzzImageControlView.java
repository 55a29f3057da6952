/*
 * Shows one buzz photo with its caption, comment and like counts, plus buttons to like it or open
 * its detail page. Tapping the image toggles the shared action bar and fires a global visibility
 * event. Every registered instance, this one included, listens to that event and copies the value
 * to its own info panel. A long press offers to save the cached image to the album. The
 * constructor builds everything, and onDestroy must be called to release the image and unregister
 * the global listener.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.view.BBBuzzImageBrowserImageView;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.media.StoragePaths;
import com.veltenex.model.SendItem;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.PopupController;

import java.util.Collection;

public class BBBuzzImageControlView extends LinearLayout{
    /**
     * Labels are read once when the class is initialised, so they keep the strings loaded at that
     * moment.
     */
    private static final String COMMENT = ResourceHelper.getString(R.string.label_comment);
    private static final String LIKE = ResourceHelper.getString(R.string.label_like);
    private static final String COMMENTS_PLURAL = ResourceHelper.getString(R.string.label_comments);
    private static final String LIKES_PLURAL = ResourceHelper.getString(R.string.label_likes);

    private LinearLayout mActionBar;
    private RelativeLayout mContentView;
    private BBBuzzImageBrowserImageView mImageView;

    /**
     * Media shown by this page; its item info supplies the caption, the comment list and the item
     * id, and its file ids locate the cached image for saving.
     */
    BBBuzzMediaInfo mPhotoInfo;
    /**
     * Panel whose visibility follows the action bar; it is set in initView and then updated by the
     * global listener.
     */
    RelativeLayout mInfoPanel;

    /**
     * mPhotoInfo and mActionBar are assigned before initView runs because initView reads both.
     */
    public BBBuzzImageControlView(Context context, BBBuzzMediaInfo photoInfo, LinearLayout actionBar) {
        super(context);

        this.mPhotoInfo = photoInfo;
        this.mActionBar = actionBar;


        mContentView = _createContentView(context);

        this.addView(mContentView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        initView();
    }

    /**
     * Flips the action bar between GONE and VISIBLE, so INVISIBLE also becomes GONE, then
     * broadcasts the new value so every listening control view updates its info panel. Does
     * nothing once onDestroy has cleared the action bar.
     */
    final void switchActionBar() {
        if (mActionBar != null) {
            if (mActionBar.getVisibility() == View.GONE) {
                mActionBar.setVisibility(View.VISIBLE);
            } else {
                mActionBar.setVisibility(View.GONE);
            }
            GeneralEvents.getInstance().getActionBarVisibilityChanged().fire(Integer.valueOf(mActionBar.getVisibility()));
        }
    }

    private void initView() {
        mImageView = (BBBuzzImageBrowserImageView) mContentView.findViewById(R.id.imageView);
        mImageView.setMedia(mPhotoInfo.toDailyMediaInfo());
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchActionBar();
            }
        });
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSavePopUp(v);
                return false;
            }
        });

        ViewHelper.setText2(mContentView, R.id.caption,mPhotoInfo.getItemInfo().getMemo());

        // The comment list holds both comments and likes: entries whose action is not "like" count
        // as comments and the rest count as likes. With 5 entries of which 2 are likes, this shows
        // 3 comments and 2 likes.
        TextView commentsLbl = (TextView)mContentView.findViewById(R.id.comments_lbl);
        int commentCount = getCommentsCount();
        if(commentCount == 0)
            commentsLbl.setVisibility(GONE);
        else {
            commentsLbl.setVisibility(VISIBLE);
            commentsLbl.setText(getLabel(COMMENT, COMMENTS_PLURAL, commentCount));
        }

        TextView likesLbl = (TextView)mContentView.findViewById(R.id.likes_lbl);
        int likeCount = (mPhotoInfo.getItemInfo().getReadonlyCommentList().size() - commentCount);
        // A zero count hides the label instead of showing empty text.
        if(likeCount == 0)
            likesLbl.setVisibility(GONE);
        else {
            likesLbl.setVisibility(VISIBLE);
            likesLbl.setText(getLabel(LIKE, LIKES_PLURAL, likeCount));
        }

        ImageView likeBtn = (ImageView)mContentView.findViewById(R.id.like_btn);
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLikePopup(v);
            }
        });

        // The comment button and the stats area both open this item's detail page; they differ
        // only in the boolean argument, which is true here and false for the stats area.
        ImageView commentBtn = (ImageView)mContentView.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTBuzzDetailActivity.openDetail(getContext(),
                        mPhotoInfo.getItemInfo().getItemId(), true, null, -1);
            }
        });

        mInfoPanel = (RelativeLayout)mContentView.findViewById(R.id.info_panel);
        // The panel starts in step with the action bar, so this line needs a non-null action bar.
        mInfoPanel.setVisibility(mActionBar.getVisibility());

        LinearLayout statsArea = (LinearLayout)mContentView.findViewById(R.id.stats_area);
        statsArea.setClickable(true);
        statsArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTBuzzDetailActivity.openDetail(getContext(),
                        mPhotoInfo.getItemInfo().getItemId(), false, null, -1);
            }
        });

        // Registration lasts until onDestroy removes it; a view discarded without onDestroy stays
        // reachable from the global event.
        GeneralEvents.getInstance().getActionBarVisibilityChanged().addListener(onActionBarVisibilityChanged);
    }

    /**
     * Builds a new popup on every tap and anchors it to the tapped button.
     */
    final void showLikePopup(View v)
    {
        BTBuzzLikePopup likePopup = new BTBuzzLikePopup(v.getContext());
        likePopup.showLikePanel(v, mPhotoInfo.getItemInfo().getItemId());

    }

    /**
     * Receives the Integer visibility fired by switchActionBar of any control view and applies it
     * to this view's info panel.
     */
    Listener onActionBarVisibilityChanged = new Listener() {
        @Override
        public void fire(Object data) {
            int visibility = (Integer) data;
            mInfoPanel.setVisibility(visibility);
        }
    };

    /**
     * Formats a count with the singular or plural label: 1 gives "1 " plus label, and 3 gives "3 "
     * plus pluralLabel. Zero gives an empty string, though callers hide zero counts anyway.
     */
    private String getLabel(String label, String pluralLabel, int count) {
        if(count == 0)
            return "";
        else if (count == 1)
            return ((count) + " " + label);
        else
            return ((count) + " " + pluralLabel);
    }

    /**
     * Counts entries whose action is not "like"; an empty list gives 0.
     */
    private int getCommentsCount()
    {
        int count = 0;
        Collection<BBBuzzCommentInfo> comments = mPhotoInfo.getItemInfo().getReadonlyCommentList();
        for (BBBuzzCommentInfo comment : comments) {
            if(!comment.getAction().equals("like"))
                count++;
        }

        return count;
    }
    /**
     * The layout is inflated without a parent, so its root's own layout params are not applied;
     * the constructor supplies fill-parent params instead.
     */
    private RelativeLayout _createContentView(Context context) {
        return (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.bt_buzz_image_control_view, null);
    }

    /**
     * Call this when the page is discarded: it releases the image, drops the action bar so
     * switchActionBar does nothing, and unregisters from the global event.
     */
    public void onDestroy(){
        if(mImageView != null)
            mImageView.releaseImage();
        mActionBar = null;
        GeneralEvents.getInstance().getActionBarVisibilityChanged().removeListener(onActionBarVisibilityChanged);
    }

    /**
     * Shows a confirmation popup anchored at the long-pressed view; OK dismisses it and then
     * saves, while cancel only dismisses it.
     */
    final void showSavePopUp(View parent) {
        ViewGroup contentView = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.bt_confirm_dialog_popup, null, true);

        ViewHelper.setText2(contentView, R.id.menu_title, ResourceHelper.getString(R.string.label_save_info_camera));
        final PopupController popupDialog = new PopupController(contentView);
        ((Button)contentView.findViewById(R.id.confirm_btn)).setText(ResourceHelper.getString(R.string.bt_ok));
        ViewHelper.setOnClick(contentView, R.id.confirm_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                saveImage();
            }
        });
        ((Button)contentView.findViewById(R.id.cancel_btn)).setText(ResourceHelper.getString(R.string.bt_cancel));
        ViewHelper.setOnClick(contentView, R.id.cancel_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

        popupDialog.show(parent);
    }

    /**
     * Saves only when the cached file for the media's file id exists; otherwise it returns with no
     * save and no message.
     */
    final void saveImage(){
        SendItem identifier = new SendItem();
        identifier.setPath(mPhotoInfo.getFileId());
        identifier.setKey(mPhotoInfo.getThumbFileId());
        // The path is the buzz image path of the file id, the locally cached copy of the media.
        String path = StoragePaths.getInstance().getBuzzImagePath(identifier.getPath());

        if(StoragePaths.getInstance().isExistingFile(path)) {
            // A "gif" sub meta tag selects the GIF saver; any other tag goes through the
            // still-image saver.
            if ("gif".equals(mPhotoInfo.getSubMetaTag()))
                DiskCache.saveGifToAlbum(path, ResourceHelper.getString(R.string.album_default_name), identifier.getPath());
            else
                DiskCache.saveImageToAlbum(path, ResourceHelper.getString(R.string.album_default_name), identifier.getPath());

            HudToast.show(ResourceHelper.getString(R.string.save_image_into_camera));
        }
    }

    /**
     * Delegates to the image view's onScrolledAway; mImageView is set by initView, which the
     * constructor runs.
     */
    public void resetZoom(){
        mImageView.onScrolledAway();
    }

}
