/*
 * Hosts the image browser inside a base view. The constructor zips the three parallel id arrays
 * into ObjectId entries. onViewInit builds a BarImageBrowserHost adapter from them and selects the
 * starting image. Two paths then act on the image currently selected in GImageBrowserView. A
 * storage-permission event on the bus saves that image. A successful result for request code 1200
 * that carries a doodle file id opens a new post in that image's bar and thread, with the doodled
 * file attached. Registration on the bus is tied to onInstallBBNotification, and removal to
 * onFreeBBNotification.
 */
package com.zalsabex.bars.ui.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.manager.FileManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.ui.base.ActivityResultCallback;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarImageBrowserView extends BTBarBaseView{
    GImageBrowserView mGImageBrowserView;
    private List<ObjectId> mObjectIdList;
    private long mInitialPostId;
    private int mIndexOfImageInPost;
    BarImageBrowserHost adapter;

    /**
     * Acts only once the adapter exists. The browser's selected index is used directly as a
     * position in the adapter's flat image list.
     */
    EventSubscriber storageGranted = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if(adapter != null) {
                int postion = mGImageBrowserView.getSelectedIndex();
                ImageDetailWithContent imageDetailWithContent = adapter.getData(postion);
                adapter.saveImage(imageDetailWithContent.getFileName(), imageDetailWithContent.getMetaInfo());
            }
        }
    };

    protected View _createContentView(Context context){
        mGImageBrowserView = new GImageBrowserView(context);
        mGImageBrowserView.setBackgroundColor(Color.BLACK);
        return mGImageBrowserView;
    }

    public BTBarImageBrowserView(Context context, int[] barIdList, long[] threadIdList, long[] postIdList, long initialPostId, int indexOfImageInPost) {
        super(context);
        // Any null array or length mismatch goes to the error branch. With lengths 3, 3 and 2, for
        // example, no ObjectId is built.
        if(barIdList != null
                && threadIdList != null
                && postIdList != null
                && barIdList.length == threadIdList.length
                && threadIdList.length == postIdList.length){
            mObjectIdList = new ArrayList<>(barIdList.length);
            for(int i = 0; i<barIdList.length; ++i){
                mObjectIdList.add(new ObjectId(barIdList[i],threadIdList[i],postIdList[i]));
            }
            this.mInitialPostId = initialPostId;
            this.mIndexOfImageInPost = indexOfImageInPost;
        }else{
            ToastHelper.showToast(R.string.alert_error);
            // mObjectIdList stays null on this path, and onViewInit checks that before it builds
            // the adapter.
            finishActivity();
        }
    }

    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setVisibility(View.GONE);
        if (mObjectIdList == null) {
            return;
        }

        // The adapter is attached and reloaded before the selection is set, so the index it
        // computed refers to loaded data.
        adapter = new BarImageBrowserHost(this, mObjectIdList,mInitialPostId, mIndexOfImageInPost);
        mGImageBrowserView.setAdapter(adapter);
        mGImageBrowserView.reload();
        mGImageBrowserView.setSelectedIndex(adapter.getIndex());
        // On RESULT_OK, bar and thread come from the image selected when the result arrives. A
        // present but empty doodle id only shows an error toast, and a result without that extra
        // does nothing.
        registerActivityForResultCallback(1200, new ActivityResultCallback() {
            @Override
            public void run(int i, Object o) {
                Intent data = (Intent)o;
                if (i == Activity.RESULT_OK) {
                    int postion = mGImageBrowserView.getSelectedIndex();
                    ImageDetailWithContent imageDetailWithContent = adapter.getData(postion);
                    int barId = imageDetailWithContent.mBarId;
                    long threadId = imageDetailWithContent.mThreadId;
                    if (data.hasExtra("doodle_file_id")) {
                        String puhsId = data.getStringExtra("doodle_file_id");
                        if (!TextUtils.isEmpty(puhsId)) {
                            BTBarComposeActivity.navigateToNewPost(getContext(), barId, threadId, FileManager.getInstance().getFilePathById(puhsId));
                        } else {
                            ToastHelper.showToast(R.string.alert_error);
                        }
                    }
                }
            }
        });
    }

    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Pairs with the unregister in onFreeBBNotification, so the subscriber is removed when the
        // view frees its notifications.
        EventBus2.getInstance().register("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.getInstance().unregister("PERMISSION_STORAGE_GRANTED", storageGranted);
    }
}
