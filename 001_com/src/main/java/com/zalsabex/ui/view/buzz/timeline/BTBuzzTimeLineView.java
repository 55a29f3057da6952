/*
 * Builds the timeline screen for one user. onViewInit registers three activity-result handlers,
 * sets the caption, and for the current user (BlockManager.isMe) adds a notification button and
 * makes the cover editable. It then wires a BuzzTimelineController to the list view. Cover edits
 * come back through onCoverEditComplete, which loads the picked image and hands success or failure
 * to small Runnable classes. Listeners for voice notes, item navigation and image clicks are added
 * in onShowView and removed in onHideView.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.event.Listener;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.media.BlockManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.CoverImageCache;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.util.ResourceHelper;

public class BTBuzzTimeLineView extends BBBaseCloseActionView implements CoverCallback
{
    /**
     * Owner of the timeline; it is passed to the controller and read by ImageBrowseListener.
     */
    int userId;
    BBBuzzRefreshListView listView;
    
    /**
     * The listener objects are kept in fields so that onHideView removes the same instances that
     * onShowView added.
     */
    private Listener statusListener = new StatusTextListener(this);
    private Listener detailListener = new DetailOpenListener(this);
    private Listener imageListener = new ImageBrowseListener(this);
    
    /**
     * Set in onViewInit and nulled in onDestroy; StatusTextListener calls it, so that listener
     * works only while this field is set.
     */
    BuzzTimelineController listController;

    public BTBuzzTimeLineView(Context context, int uid)
    {
        super(context);
        userId = uid;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_home;
    }
    @Override
    public void onViewInit()
    {
        
        // The handlers are registered before super.onViewInit(). Request codes 1202, 1111 and the
        // plugin request each map to a handler that opens the post screen.
        registerActivityForResultCallback(1202, new DoodlePostResultHandler(this));
        
        registerActivityForResultCallback(1111, new FlashPostResultHandler(this));
        
        registerActivityForResultCallback(BTPluginActivity.PLUGIN_REQUEST, new MessagePostResultHandler(this));
        
        super.onViewInit();
        // For your own timeline the caption is a fixed string. For anyone else it is that user's
        // display name.
        if(BlockManager.getInstance().isMe(userId))
        {
            setCaption(ResourceHelper.getString(R.string.bt_buzz_menu_buzz));
            m_actionBar.addAction(new NotificationButtonAction(this));
        }
        else
        {
            setCaption(UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());
        }
        listController = new BuzzTimelineController();
        listView = (BBBuzzRefreshListView) findViewById(R.id.dl_home_list);
        // Dividers are removed completely: the height is set to 0 and the drawable to null.
        listView.setDividerHeight(0);
        listView.setDivider(null);
        // The controller gets the user id before attach and before the list view is handed this
        // view as its cover callback.
        listController.setUserId(userId);
        listController.attach(listView, this);
        listView.setCoverEditCallback(this);
        // Only the owner's own timeline allows cover editing.
        if(BlockManager.getInstance().isMe(userId))
        {
            listView.setCoverEditable(true);
        }
        else
        {
            listView.setCoverEditable(false);
        }
    }
    
    @Override
    public void onCoverEditComplete(long imageId)
    {
        // An imageId of 0 is treated as a failed edit and only shows the error toast. Any other id
        // shows upload progress and loads the cover. The success and failure Runnables both hide
        // that progress.
        if(imageId == 0)
        {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
        }
        else
        {
            _displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);

            CoverImageCache.getInstance().loadCover(imageId, new CoverUploadCallback(this, imageId), new CoverUploadFailureTask(this));
        }
    }
    
    @Override
    public void onShowFullCover(long id)
    {
        // Opens a full-image popup for the cover id, anchored at offset 0,0 of this view.
        ImagePreviewPopup view = new ImagePreviewPopup(getContext());
        view.showImageById(id);
        view.showAt(this, 0, 0);
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // Voice playback stops when the view hides, before the listeners are detached.
        VoiceNoteManager.getInstance().stopPlayback(false);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(statusListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().unregister(detailListener);
        BuzzEvents.getInstance().getTimelineImageClick().removeListener(imageListener);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(statusListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().register(detailListener);
        BuzzEvents.getInstance().getTimelineImageClick().addListener(imageListener);
        // The cover is reset each time the view is shown.
        listView.resetCover();
    }

    @Override
    public void onDestroy()
    {
        // The null check and the nulling mean a repeated onDestroy skips the controller cleanup
        // instead of unregistering twice.
        if(listController != null)
        {
            listController.unregisterListeners();
            listController = null;
        }
        super.onDestroy();
    }
}
