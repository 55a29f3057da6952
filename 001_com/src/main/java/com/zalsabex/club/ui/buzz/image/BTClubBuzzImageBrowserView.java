/*
 * Shows a post's images full screen in a swipeable browser and lets the user save one to the
 * album. onViewInit hides the action bar and connects an ImageBrowserHost adapter, built from the
 * post key, to the GImageBrowserView made in _createContentView. The adapter supplies the media
 * list, a page-counter overlay, asynchronous loading and a long-press save prompt. Two event-bus
 * subscribers are registered and unregistered as a pair: one closes the screen when this post is
 * deleted, and the other repeats the save once storage permission is granted. Both save paths act
 * on the item that the adapter remembered from the last long press.
 */
package com.zalsabex.club.ui.buzz.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.data.ImageInfo;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.FileStore;
import com.veltenex.manager.util.DrawableUtil;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.storage.MessageUtils;
import com.veltenex.storage.SaveException;
import com.veltenex.ui.base.ActionPopUp;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;
import com.ixtefen.android.widget.BTextView;
import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Buzz 看大图界面。
 */
public class BTClubBuzzImageBrowserView extends BBBaseCloseActionView {
    /**
     * Created in _createContentView. Until then it is null, so setSelectedIndex must not run
     * earlier.
     */
    private GImageBrowserView mImageBrowser;
    /**
     * Assigned in onViewInit; storageGranted checks it for null before it saves.
     */
    ImageBrowserHost host;

    public BTClubBuzzImageBrowserView(Context context, String postId) {
        super(context);
        // The final field mPostKey is declared further down and set here, after the base
        // constructor returns.
        mPostKey = postId;
    }

    @Override
    protected int _getContentViewId() {
        // 0 because the content view is built in code by _createContentView rather than inflated
        // from a layout.
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        mImageBrowser = new GImageBrowserView(context);
        mImageBrowser.setBackgroundColor(Color.BLACK);
        return mImageBrowser;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setVisibility(View.GONE);

        host = new ImageBrowserHost(this, mPostKey);
        mImageBrowser.setAdapter(host);
        // refresh follows setAdapter so that the browser reads the adapter's data source.
        mImageBrowser.refresh();
    }

    /**
     * Calls saveImage, which saves the item remembered from the most recent long press.
     */
    EventSubscriber storageGranted = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent eventArgs) {
            if (host != null) {
                host.saveImage();
            }
        }
    };


    @Override
    public void onInstallBBNotification() {
        // Each register here has an unregister with the same key and subscriber in
        // onFreeBBNotification, so the subscribers stop getting events once the view is freed.
        EventBus2.getInstance().register("POST_DELETE", postDeleted);
        EventBus2.getInstance().register("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    @Override
    public void onFreeBBNotification() {
        EventBus2.getInstance().unregister("POST_DELETE", postDeleted);
        EventBus2.getInstance().unregister("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    private EventSubscriber postDeleted = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent eventArgs) {
            if(eventArgs.data != null) {
                DBClubBuzzPost buzzPost = (DBClubBuzzPost)eventArgs.data;
                // Only the deletion of this screen's own post closes it. The event data must be a
                // DBClubBuzzPost, otherwise the cast throws.
                if(buzzPost.getId().equals(mPostKey)) {
                    finishActivity();
                }
            }
        }
    };

    final String mPostKey;


    /**
     * Delegates to the browser, which exists only after _createContentView has run.
     */
    public void setSelectedIndex(int selectedIndex) {
        mImageBrowser.setSelectedIndex(selectedIndex);
    }

    /**
     * Being static, the adapter reaches the view only through the explicit outer field, which
     * saveImage uses to get the activity for the error message.
     */
    static class ImageBrowserHost extends ImageBrowserAdapter<BBBuzzMediaInfo> {
        private final BTClubBuzzItem mBuzzItem;
        /**
         * Taken from the latest getOverlayView call and later used to inflate the save popup, so
         * it stays null until the first overlay is built.
         */
        private Context mContext;
        final BTClubBuzzImageBrowserView outer;


        public ImageBrowserHost(BTClubBuzzImageBrowserView browserView, String postKey) {
            super();
            outer = browserView;
            // The BTClubBuzzItem is built from the post key and supplies the media list that
            // getDataSource returns.
            mBuzzItem = new BTClubBuzzItem(postKey);
        }

        @Override
        public List<BBBuzzMediaInfo> getDataSource() {
            return mBuzzItem.getMediaList();
        }

        @Override
        public View getOverlayView(Context context, BBBuzzMediaInfo item, int index) {
            mContext = context;
            FrameLayout layout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The counter sits at the bottom of the page, raised by 8 dimension units.
            params.bottomMargin = DimenUtil.UNIT * 8;

            BTextView textView = new BTextView(context);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The position is one-based. For example, index 0 of 3 items shows "1/3".
            textView.setText(String.valueOf(index + 1) + "/" + String.valueOf(this.getCount()));
            textView.setTextColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));

            layout.addView(textView, params);
            return layout;
        }

        @Override
        public void onBindImage(GTouchImageLoadingView imageView, final BBBuzzMediaInfo item, int index) {
            // The sub-meta tag is passed on, so a "gif" item decodes as an animated drawable.
            imageView.setImageAsync(new BuzzImageLoadingTask(imageView, item.getFileId(), item.getSubMetaTag()));
            imageView.setImageOnLongTapListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Remembering the item lets saveImage know what to save, whether it runs from
                    // the popup or later from the permission event.
                    mDataItem = item;
                    showSavePopUp(v);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

        }

        BBBuzzMediaInfo mDataItem;
        final void showSavePopUp(View view) {
            //show a dialog to confirm saving photo.
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With a null root the attach flag has no effect, and the inflated layout itself is
            // returned.
            ViewGroup menuContent = (ViewGroup) inflater.inflate(R.layout.bt_confirm_dialog_popup, null, true);
            ViewHelper.setText(menuContent, R.id.menu_title, ResourceUtil.getString(R.string.label_save_info_camera));
            final ActionPopUp popUp = new ActionPopUp(menuContent);
            Button buttonConfirm = (Button) menuContent.findViewById(R.id.confirm_btn);
            buttonConfirm.setText(ResourceUtil.getString(R.string.bt_ok));
            ViewHelper.setClickListener(menuContent, R.id.confirm_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes first; the save itself then runs in the background.
                    popUp.dismiss();
                    saveImage();
                }
            });
            Button buttonCancel = (Button) menuContent.findViewById(R.id.cancel_btn);
            buttonCancel.setText(ResourceUtil.getString(R.string.bt_cancel));
            ViewHelper.setClickListener(menuContent, R.id.cancel_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUp.dismiss();
                }
            });

            popUp.show(view);
        }

        /**
         * Copies the remembered item's cached file to the album off the UI thread; a file missing
         * from local storage fails the task, so no success toast shows.
         */
        public void saveImage() {
            Task.call(new Callable<Object>() {
                @Override
                public Object call() throws SaveException {
                    // An ImageInfo is built from the file and thumbnail ids only so that it can
                    // derive the path key for the local cache lookup.
                    ImageInfo mTempItem = new ImageInfo();
                    mTempItem.setFileId(mDataItem.getFileId());
                    mTempItem.setThumbFileId(mDataItem.getThumbFileId());
                    String picPath = FileStore.getInstance().getLocalPath(mTempItem.getPath());

                    if (FileStore.getInstance().isExist(picPath)) {
                        // A "gif" item goes through saveGif so that the animated file is stored
                        // rather than a single frame.
                        if("gif".equals(mDataItem.getSubMetaTag())) {
                            DrawableUtil.saveGif(picPath, ResourceUtil.getString(R.string.album_default_name), mTempItem.getPath());
                        } else {
                            DrawableUtil.saveImage(picPath, ResourceUtil.getString(R.string.album_default_name), mTempItem.getPath());
                        }
                    } else {
                        throw new IllegalStateException("Image file not on disk");
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Object, Object>() {
                @Override
                public Object then(Task<Object> task) {
                    if (task.isFaulted()) {
                        // Only a SaveException is logged and points the user to the save
                        // directory. Any other failure, such as the missing-file exception above,
                        // ends without a message.
                        if (task.getError() instanceof SaveException) {
                            Logger.error(task.getError());
                            Activity activity = outer.getActivity();
                            MessageUtils.showDirectory(activity, MessageUtils.DIR_PATH);
                        }
                    } else {
                        ToastHelper.show(ResourceUtil.getString(R.string.save_image_into_camera));
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR, null);
        }
    }
}
