/*
 * Shows a full-screen black image browser over the images of a list of posts, and turns a finished
 * doodle into a new post. The constructor packs three parallel id arrays into ObjectId entries.
 * onViewInit hands them to a BarImageBrowserHost adapter, selects the host's starting index and
 * registers the result callback for request code 1200. If the arrays are invalid, the constructor
 * shows an error toast and finishes the activity, leaving the list null so onViewInit stops early.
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
import com.veltenex.manager.FileManager;
import com.veltenex.manager.helper.ToastHelper;
import com.veltenex.ui.base.ActivityResultCallback;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarImageBrowserView extends BTBarBaseView {
    
    private List<ObjectId> mObjectIdList;
    private long mInitialPostId;
    private int mIndexOfImageInPost;
    
    public BTBarImageBrowserView(Context context, int [] barId, long [] postId, long [] senderId, long initialPostId, int indexOfImageInPost) {
        super(context);
        // The arrays are parallel, with entry i of each forming one ObjectId, so any null array or
        // length mismatch (say two bar ids but three post ids) is rejected.
        if (barId == null || postId == null || senderId == null || 
            barId.length != postId.length || postId.length != senderId.length) {
            ToastHelper.show(R.string.alert_error);
            finishActivity();
        } else {
            mObjectIdList = new ArrayList<ObjectId>(barId.length);
            // For barId {3, 3}, postId {10, 11} and senderId {7, 8} this builds (3, 10, 7) and (3,
            // 11, 8), keeping the caller's order, which the host follows for image order.
            for (int i = 0; i < barId.length; i ++) {
                mObjectIdList.add(new ObjectId(barId[i], postId[i], senderId[i]));
            }
            mInitialPostId = initialPostId;
            mIndexOfImageInPost = indexOfImageInPost; 
        }
    }
    
    GImageBrowserView mGImageBrowserView;
    
    @Override
    protected View _createContentView(Context context) {
        mGImageBrowserView = new GImageBrowserView(context);
        mGImageBrowserView.setBackgroundColor(Color.BLACK);
        return mGImageBrowserView;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        m_actionBar.setVisibility(View.GONE);
        // Null only when the constructor rejected its input and the activity is already finishing.
        if (mObjectIdList == null) {
            return;
        }
        
       
        final BarImageBrowserHost host = new BarImageBrowserHost(this, mObjectIdList, mInitialPostId, mIndexOfImageInPost);
        
        // The adapter is set and refreshed before the selection, so the host's starting index is
        // applied to its loaded list.
        mGImageBrowserView.setAdapter(host);
        mGImageBrowserView.refresh();
        mGImageBrowserView.setSelectedIndex(host.getIndex());
        
        // result of the doodle editor: start a new post with the doodle
        registerActivityForResultCallback(1200, new ActivityResultCallback() {
            
            @Override
            public void run(int resultCode, Object data) {
                Intent i = (Intent) data;
                if (resultCode == Activity.RESULT_OK) {
                    // The doodle's target bar and thread come from whichever image is selected
                    // when the result arrives.
                    int index = mGImageBrowserView.getSelectedIndex();
                    ImageDetailWithContent item = host.getData(index);
                    
                    int barId = item.mBarId;
                    long threadId = item.mThreadId;
                    
                    if (i.hasExtra("doodle_file_id")) {
                        String referenceDoodleId = i.getStringExtra("doodle_file_id");
                        if (!TextUtils.isEmpty(referenceDoodleId)) {
                            BTBarComposeActivity.navigateToNewPost(getContext(), barId, threadId, FileManager.getInstance().getFileReference(referenceDoodleId));
                        } else {
                            ToastHelper.show(R.string.alert_error);
                        }
                        
                    }
                }
            }
            
        });
    }
}
